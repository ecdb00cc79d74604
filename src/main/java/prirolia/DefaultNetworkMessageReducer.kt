package prirolia

import b3.b0_2

/**
 * Resets the message to the same value a fresh state starts with.
 */
object DefaultNetworkMessageReducer : (PriroLiaPageState) -> PriroLiaPageState {
    override fun invoke(state: PriroLiaPageState) =
        state.copy(networkMessageApproveRejectVerification = b0_2.b)
}
