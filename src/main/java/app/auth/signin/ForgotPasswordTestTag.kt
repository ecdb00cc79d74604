/*
 * Sets the Compose test tag on the forgot-password link so UI tests can find it.
 */
package app.auth.signin

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object ForgotPasswordTestTag : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "forgot_password"
    }

}
