/*
 * Singleton semantics block that labels a node "close"; CloseButtonItem applies it to its icon.
 */
package app.premium.introscreen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object CloseSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "close"
    }
}
