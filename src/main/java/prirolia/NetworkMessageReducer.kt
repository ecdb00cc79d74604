/*
 * Reducer that stores a finished or failed approve/reject request result in the state.
 */
package prirolia

import com.airbnb.mvrx.Async

object NetworkMessageReducer : (PriroLiaPageState, Async<Pair<String, String>>) -> PriroLiaPageState {
    override fun invoke(
        state: PriroLiaPageState,
        it: Async<Pair<String, String>>,
    ) = state.copy(networkMessageApproveRejectVerification = it)
}
