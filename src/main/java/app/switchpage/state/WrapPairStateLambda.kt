/*
 * Wraps the given Pair in Success and stores it as resultState, leaving other fields unchanged.
 */
package app.switchpage.state

import com.airbnb.mvrx.Success

internal class WrapPairStateLambda(private val pair: Pair<*, *>) : (SwitchPageState) -> SwitchPageState {
    override fun invoke(state: SwitchPageState): SwitchPageState = state.copy(resultState = Success(pair))
}
