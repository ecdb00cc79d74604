/*
 * A reducer that stores the asynchronous duration list result, of the type
 * GetSolmeDexDurationListCoroutine returns, into the page state. Other fields are kept.
 */
package app.solmedex

import com.airbnb.mvrx.Async
import duration.HelpMeDuration

object SetDurationListStateLambda : (SolmeDexPageState, Async<java.util.ArrayList<Pair<Int, HelpMeDuration>>>) -> SolmeDexPageState {
    override operator fun invoke(
        state: SolmeDexPageState,
        solmeDexDurationTypeDataList: Async<java.util.ArrayList<Pair<Int, HelpMeDuration>>>
    ): SolmeDexPageState {
        return state.copy(
                solmeDexDurationTypeDataList = solmeDexDurationTypeDataList
        )
    }
}
