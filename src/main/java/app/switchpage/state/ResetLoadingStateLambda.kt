/*
 * Resets instructionMailSent to Uninitialized, leaving every other SwitchPageState field as it
 * was.
 */
package app.switchpage.state

import com.airbnb.mvrx.Uninitialized

internal object ResetLoadingStateLambda : (SwitchPageState) -> SwitchPageState {
    override fun invoke(state: SwitchPageState): SwitchPageState = state.copy(instructionMailSent = Uninitialized)
}
