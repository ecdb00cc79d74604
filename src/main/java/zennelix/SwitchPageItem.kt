package zennelix

import C.c_2
import I0.N_2
import N.j0_2
import N.j_2
import O8.n_2
import app.switchpage.ui.TopBar
import app.tips.BuddyType
import org.syretec.torlelio.R

class SwitchPageItem(
    val switchState: j0_2<BuddyType>,
    val email: j0_2<N_2>,
    val reEmail: j0_2<N_2>
) : n_2<c_2, j_2, Int, Unit> {

    override operator fun invoke(p1: c_2, p2: j_2, p3: Int) {
        // 0x51 keeps bits 0, 4 and 6. The body is skipped only when just bit 4 remains set and
        // p2.r() is true.
        if ((p3 and 0x51) == 16 && p2.r()) {
            p2.v()
        } else {
            val topBarTitle = z0.e_2.a(R.string.added_accountability_Partner, p2)
            p2.e(-1680201002)
            // The back action is recreated only when the switch state changes
            val changed = p2.H(switchState)
            var onBackClick = p2.f()
            // BackClickAction is also built when p2.f() yields j_2.a_2.a, not only when
            // switchState changed.
            if (changed || onBackClick === j_2.a_2.a) {
                onBackClick = BackClickAction(
                    email,
                    reEmail,
                    switchState
                )
                p2.B(onBackClick)
            }
            p2.F()
            TopBar(topBarTitle, onBackClick as () -> Unit, p2, 0)
        }
    }
}
