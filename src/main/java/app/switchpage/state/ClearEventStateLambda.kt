/*
 * Sets resultState to Loading with no value, keeping every other field.
 */
package app.switchpage.state

import com.airbnb.mvrx.Loading

internal object ClearEventStateLambda : (SwitchPageState) -> SwitchPageState {
    override fun invoke(state: SwitchPageState): SwitchPageState = state.copy(resultState = Loading(null))
}
