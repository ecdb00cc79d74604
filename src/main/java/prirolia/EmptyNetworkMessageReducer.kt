package prirolia

import b3.m_2

/**
 * Sets a wrapped null, which differs from the initial default value.
 */
object EmptyNetworkMessageReducer : (PriroLiaPageState) -> PriroLiaPageState {
    override fun invoke(state: PriroLiaPageState) =
        state.copy(networkMessageApproveRejectVerification = m_2(null))
}
