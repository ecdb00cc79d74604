/*
 * Semantics block that sets the node's test tag to get_started so UI tests can find it.
 */
package onboarding

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class GetStartedSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "get_started"
    }
}
