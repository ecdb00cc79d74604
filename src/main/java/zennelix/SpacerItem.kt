package zennelix

import B.t0_2
import C.c_2
import N.j_2
import O8.n_2
import androidx.compose.foundation.layout.g_2

class SpacerItem : n_2<c_2, j_2, Int, Unit> {

    override operator fun invoke(p1: c_2, p2: j_2, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.r()) {
            p2.v()
        } else {
            // Full width (1.0f) with 24 passed to g_2.c, the same pattern as the content spacers.
            t0_2.a(p2, g_2.c(g_2.b(Z.h_2.a_2.b, 1.0f), 24))
        }
    }
    companion object {
        val instance = SpacerItem()
    }
}
