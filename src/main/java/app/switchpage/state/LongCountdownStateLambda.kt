/*
 * Writes millis, formatted by CommonUtils.formatDuration with first argument 110, into
 * solmeDexButtonText; other fields stay unchanged.
 */
package app.switchpage.state

import app.blocker.prompts.CommonUtils

class LongCountdownStateLambda(private val millis: Long) : (SwitchPageState) -> SwitchPageState {
    override fun invoke(old: SwitchPageState): SwitchPageState = old.copy(
        solmeDexButtonText = CommonUtils.formatDuration(110, millis),
    )
}
