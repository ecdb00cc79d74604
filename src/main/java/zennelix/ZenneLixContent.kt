package zennelix

import B.m0_2
import B.n0_2
import B.p_2
import B.t0_2
import I0.N_2
import N.R0_2
import N.j0_2
import N.j_2
import N.r1_2
import android.content.Context
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import app.compose.widgets.TextButton
import com.google.firebase.messaging.l_2
import org.syretec.torlelio.R
import org.syretec.torlelio.features.switchPage.addBuddyByEmail.ZenneLixPageViewModel
import s0.u_2

class ZenneLixContent(
    val loading: j0_2<Boolean>,
    val email: j0_2<N_2>,
    val reEmail: j0_2<N_2>,
    val showError: j0_2<Boolean>,
    val context: Context,
    val viewModel: ZenneLixPageViewModel
) : Function2<j_2, Int, Unit> {

    /**
     * Lays out a column holding a spacer, then the loading message or the email fields, then a
     * spacer and a row with the optional reset box and the main button box.
     */
    override operator fun invoke(p1: j_2, p2: Int) {
        // 0xb keeps bits 0, 1 and 3. The body is skipped only when they equal 2 and p1.r() is
        // true.
        if ((p2 and 0xb) == 2 && p1.r()) {
            p1.v()
        } else {
            val modifierCompanion = Z.h_2.a_2.b
            val columnModifier = g_2.k(f_2.d(modifierCompanion, 16))
            // Column holding the fields and the button row
            p1.e(-483455358)
            val columnPolicy = p_2.a(B.d_2.c, Z.b_2.a_2.m, p1)
            p1.e(-1323940314)
            val columnHash = p1.C()
            val columnLocals = p1.y()
            val nodeFactory = u0.e_2.a_2.b_5
            val columnContent = u_2.a(columnModifier)
            if (p1.s() !is N.d_2) {
                N.h_2.a()
            }
            p1.q()
            if (p1.l()) {
                p1.t(nodeFactory)
            } else {
                p1.A()
            }
            val setMeasurePolicy = u0.e_2.a_2.e
            r1_2.a(p1, columnPolicy, setMeasurePolicy)
            val setLocals = u0.e_2.a_2.d_4
            r1_2.a(p1, columnLocals, setLocals)
            val setHash = u0.e_2.a_2.f
            // The hash step runs when p1.l() is true or p1.f() differs from the value read by
            // p1.C(). The same pattern repeats for the row and both boxes.
            if (p1.l() || p1.f() != columnHash) {
                com.google.firebase.messaging.k_2.a(columnHash, p1, columnHash, setHash)
            }
            l_2.a(0, columnContent, R0_2(p1), p1, 2058660585)
            // Spacers of 26 above the fields and 20 below them.
            t0_2.a(p1, g_2.c(g_2.b(modifierCompanion, 1.0f), 26))

            // Each branch opens with its own p1.e key and closes with p1.F, so calls stay balanced
            // on either side.
            if (loading.value) {
                p1.e(1409497664)
                ZenneLixScreen.ShowMessageText(0, p1)
                p1.F()
            } else {
                // Show normal email fields
                p1.e(1409579535)
                ZenneLixScreen.EmailFields(email, reEmail, showError, p1, 438)
                p1.F()
            }

            t0_2.a(p1, g_2.c(g_2.b(modifierCompanion, 1.0f), 20))
            val rowModifier = g_2.b(modifierCompanion, 1.0f)
            // Row with the optional reset action and the main button
            p1.e(693286680)
            val rowPolicy = m0_2.a(B.d_2.a, Z.b_2.a_2.j, p1)
            p1.e(-1323940314)
            val rowHash = p1.C()
            val rowLocals = p1.y()
            val rowContent = u_2.a(rowModifier)
            if (p1.s() !is N.d_2) {
                N.h_2.a()
            }
            p1.q()
            if (p1.l()) {
                p1.t(nodeFactory)
            } else {
                p1.A()
            }
            r1_2.a(p1, rowPolicy, setMeasurePolicy)
            r1_2.a(p1, rowLocals, setLocals)
            if (p1.l() || p1.f() != rowHash) {
                com.google.firebase.messaging.k_2.a(rowHash, p1, rowHash, setHash)
            }
            l_2.a(0, rowContent, R0_2(p1), p1, 2058660585)
            p1.e(1074277767)
            val showErrorValue = showError.value
            val topStart = Z.b_2.a_2.a
            // The reset box exists only while showError is true. The main button box is always
            // added after it.
            if (showErrorValue) {
                val boxModifier = n0_2.a(modifierCompanion)
                p1.e(733328855)
                val boxPolicy = B.h_2.c(topStart, false, p1)
                p1.e(-1323940314)
                val boxHash = p1.C()
                val boxLocals = p1.y()
                val boxContent = u_2.a(boxModifier)
                if (p1.s() !is N.d_2) {
                    N.h_2.a()
                }
                p1.q()
                if (p1.l()) {
                    p1.t(nodeFactory)
                } else {
                    p1.A()
                }
                r1_2.a(p1, boxPolicy, setMeasurePolicy)
                r1_2.a(p1, boxLocals, setLocals)
                if (p1.l() || p1.f() != boxHash) {
                    com.google.firebase.messaging.k_2.a(boxHash, p1, boxHash, setHash)
                }
                l_2.a(0, boxContent, R0_2(p1), p1, 2058660585)
                p1.e(-234855995)
                // There is no change check here, unlike the back action: ResetFlagAction is built
                // only when p1.f() yields j_2.a_2.a.
                var onReset = p1.f()
                if (onReset === j_2.a_2.a) {
                    onReset = ResetFlagAction(showError)
                    p1.B(onReset)
                }
                p1.F()
                ZenneLixScreen.ActionButton(onReset as () -> Unit, p1, 6)
                p1.F()
                p1.G()
                p1.F()
                p1.F()
            }
            // Closes the p1.e(1074277767) opened before the branch, whether or not the reset box
            // ran.
            p1.F()
            val boxModifier = n0_2.a(modifierCompanion)
            p1.e(733328855)
            val boxPolicy = B.h_2.c(topStart, false, p1)
            p1.e(-1323940314)
            val boxHash = p1.C()
            val boxLocals = p1.y()
            val boxContent = u_2.a(boxModifier)
            if (p1.s() !is N.d_2) {
                N.h_2.a()
            }
            p1.q()
            if (p1.l()) {
                p1.t(nodeFactory)
            } else {
                p1.A()
            }
            r1_2.a(p1, boxPolicy, setMeasurePolicy)
            r1_2.a(p1, boxLocals, setLocals)
            if (p1.l() || p1.f() != boxHash) {
                com.google.firebase.messaging.k_2.a(boxHash, p1, boxHash, setHash)
            }
            l_2.a(0, boxContent, R0_2(p1), p1, 2058660585)
            // loading wins over showError, so the scanning label shows even while an error is
            // flagged.
            val buttonText = context.getString(
                if (loading.value) R.string.scanning else if (!showError.value) R.string.next else R.string.reset
            )
            TextButton(
                null, R.drawable.ic_next_arrow,
                R.drawable.ic_circle_background, buttonText,
                false, 0.0f, SubmitEmailAction(loading, showError, email, viewModel, reEmail), p1, 0)
            // Four calls per container, F G F F, close the box, then the row, then the column, in
            // reverse order of opening.
            p1.F()
            p1.G()
            p1.F()
            p1.F()
            p1.F()
            p1.G()
            p1.F()
            p1.F()
            p1.F()
            p1.G()
            p1.F()
            p1.F()
        }
    }
}
