/*
 * Semantics block for the pager's button, giving screen readers the fixed description "skip"
 * whatever label shows.
 */
package onboarding

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object SkipButtonSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "skip"
    }
}
