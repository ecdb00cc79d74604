/*
 * Replaces solmeDexButtonText with a fixed string resource read through
 * BlockerApplication.context, keeping every other field.
 */
package app.switchpage.state

import org.syretec.torlelio.core.BlockerApplication

object ClearCountdownStateLambda : (SwitchPageState) -> SwitchPageState {
    override fun invoke(old: SwitchPageState): SwitchPageState = old.copy(
        solmeDexButtonText = BlockerApplication.context.getString(2131887819),
    )
}
