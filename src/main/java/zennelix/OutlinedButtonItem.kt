package zennelix

import B.o0_2
import C0.C_2
import H0.A_2
import K.h4_2
import N.j_2
import N0.h_2
import O8.n_2
import Q0.s_2
import app.theme2.AppTypography
import f0.T_2
import org.syretec.torlelio.R

class OutlinedButtonItem : n_2<o0_2, j_2, Int, Unit> {

    override operator fun invoke(p1: o0_2, p2: j_2, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.r()) {
            p2.v()
        } else {
            val textColor = T_2.e
            // The label is resolved through z0.e_2.a with p2, like the top bar title.
            val text = z0.e_2.a(R.string.skip_for_now, p2)
            // Size 16 goes to h4_2.b directly, while the style copy only sets A_2.r.
            val fontSize = s_2.c(16)
            val style = C_2.a(AppTypography.bodyTypography.textStyle, 0L, 0L, A_2.r, null, 0L, null,
                    0, 0L, null, null, 16777211)
            h4_2.b(text, null, textColor, fontSize, null, null, null, 0L, null, h_2(3),
                    0L, 0, false, 0, 0, null, style, p2, 3456, 0, 65010)
        }
    }
    companion object {
        /**
         * The single instance that ZenneLixComposables.buttonContent wraps.
         */
        val instance = OutlinedButtonItem()
    }
}
