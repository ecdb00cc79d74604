/*
 * A reducer that clears the selection by setting selectedDuration back to NONE, the state's
 * default.
 */
package app.solmedex

import duration.HelpMeDuration

object ResetSelectedDurationLambda : (SolmeDexPageState) -> SolmeDexPageState {
    override operator fun invoke(oldState: SolmeDexPageState): SolmeDexPageState {
        return oldState.copy(selectedDuration = HelpMeDuration.NONE)
    }
}
