/*
 * Calls ZenneLixScreen.ShowMessageText with changedBits (bit one set) and the given j_2.
 */
package zennelix

import N.B0_2
import N.j_2

class ZenneLixPageWrapper(
    val changedBits: Int
) : Function2<j_2, Int, Unit> {
    override operator fun invoke(p1: j_2, p2: Int) {
        ZenneLixScreen.ShowMessageText(B0_2.a(changedBits or 1), p1)
    }
}
