/*
 * A semantics block that sets the test tag "google_sign_in" on its receiver, so UI tests can find
 * that node.
 */
package app.auth.signin

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object GoogleSignInSemantics : kotlin.jvm.functions.Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "google_sign_in"
    }
}
