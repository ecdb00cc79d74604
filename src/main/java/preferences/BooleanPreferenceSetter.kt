/*
 * Callable that passes v_2.B and its stored Boolean to receiver.d.
 */
package preferences

import A0.D_2
import A0.v_2

class BooleanPreferenceSetter(val value: Boolean) :
    (D_2) -> Unit {
    override fun invoke(receiver: D_2) {
        receiver.d(v_2.B, value)
    }
}
