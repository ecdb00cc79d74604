/*
 * Reducer that puts the approve/reject network message into Loading with no previous value.
 */
package prirolia

import com.airbnb.mvrx.Loading

object EmptyNetworkMessageReducer : (PriroLiaPageState) -> PriroLiaPageState {
    override fun invoke(state: PriroLiaPageState) =
        state.copy(networkMessageApproveRejectVerification = Loading(null))
}
