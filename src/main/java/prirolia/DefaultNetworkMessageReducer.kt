/*
 * Reducer that resets the approve/reject network message to Uninitialized.
 */
package prirolia

import com.airbnb.mvrx.Uninitialized

object DefaultNetworkMessageReducer : (PriroLiaPageState) -> PriroLiaPageState {
    override fun invoke(state: PriroLiaPageState) =
        state.copy(networkMessageApproveRejectVerification = Uninitialized)
}
