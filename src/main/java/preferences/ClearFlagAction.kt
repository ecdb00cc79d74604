/*
 * Stateless singleton that passes v_2.f_3 and Unit to receiver.d.
 */
package preferences

import A0.D_2
import A0.v_2

object ClearFlagAction : (D_2) -> Unit {
    override fun invoke(receiver: D_2) {
        receiver.d(v_2.f_3, Unit)
    }
}
