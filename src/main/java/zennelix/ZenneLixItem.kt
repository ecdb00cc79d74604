package zennelix

import C.c_2
import I0.N_2
import K.O_2
import N.j0_2
import N.j_2
import O8.n_2
import android.content.Context
import androidx.compose.foundation.layout.g_2
import app.theme2.ThemeColors
import org.syretec.torlelio.features.switchPage.addBuddyByEmail.ZenneLixPageViewModel

class ZenneLixItem(
    val loading: j0_2<Boolean>,
    val email: j0_2<N_2>,
    val reEmail: j0_2<N_2>,
    val showError: j0_2<Boolean>,
    val context: Context,
    val viewModel: ZenneLixPageViewModel
) : n_2<c_2, j_2, Int, Unit> {
    override operator fun invoke(p1: c_2, p2: j_2, p3: Int) {
        // Same 0x51 mask as SwitchPageItem: the body is skipped only when just bit 4 is set and
        // p2.r() is true.
        if ((p3 and 0x51) == 16 && p2.r()) {
            p2.v()
        } else {
            val modifier = g_2.b(Z.h_2.a_2.b, 1.0f)
            val color = ThemeColors.paletteShade01
            val shape = G.g_2.a(10)
            // The content receives the same six state holders, so the fields and the buttons read
            // and write shared values.
            O_2.a(modifier, shape, color, null, 4,
                V.c_2.b(p2, 780874331, ZenneLixContent(loading, email, reEmail, showError, context, viewModel)), p2, 1769862, 24)
        }
    }
}
