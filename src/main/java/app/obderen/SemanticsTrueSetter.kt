package app.obderen

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Sets testTagsAsResourceId to true, so UI test tools see test tags as resource ids.
 */
internal class SemanticsTrueSetter : Function1<SemanticsPropertyReceiver, Unit> {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }

    /**
     * Stateless, so one shared instance serves all callers.
     */
    companion object {
        val SEMANTICS_SETTER = SemanticsTrueSetter()
    }
}
