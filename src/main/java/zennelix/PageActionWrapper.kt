/*
 * Calls ZenneLixScreen.ActionButton with onClick, the given j_2, and changedBits with bit one set.
 */
package zennelix

import N.B0_2
import N.j_2

class PageActionWrapper(
    val onClick: () -> Unit,
    val changedBits: Int
) : Function2<j_2, Int, Unit> {
    override operator fun invoke(p1: j_2, p2: Int) {
        ZenneLixScreen.ActionButton(onClick, p1, B0_2.a(changedBits or 1))
    }
}
