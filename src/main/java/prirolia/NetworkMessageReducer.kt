package prirolia

import b3.b_2

/**
 * Stores the wrapped send result as given, replacing any earlier message.
 */
object NetworkMessageReducer : (PriroLiaPageState, b_2<Pair<String, String>>) -> PriroLiaPageState {
    override fun invoke(
        state: PriroLiaPageState,
        it: b_2<Pair<String, String>>,
    ) = state.copy(networkMessageApproveRejectVerification = it)
}
