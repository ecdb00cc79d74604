/*
 * Sets the Compose test tag on the login button so UI tests can find it.
 */
package app.auth.signin

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object LoginButtonTestTag : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "login_button"
    }
}
