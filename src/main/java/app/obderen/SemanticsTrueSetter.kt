package app.obderen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Sets one boolean semantics property to true.
 */
internal class SemanticsTrueSetter : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.set(A0.w_2.a_5, true)
    }

    /**
     * Stateless, so one shared instance serves all callers.
     */
    companion object {
        val SEMANTICS_SETTER = SemanticsTrueSetter()
    }
}
