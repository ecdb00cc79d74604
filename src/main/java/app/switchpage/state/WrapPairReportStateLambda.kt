package app.switchpage.state

import com.airbnb.mvrx.Success
import prirolia.PriroLiaPageState

/**
 * Does the same wrapping as WrapPairStateLambda, but for PriroLiaPageState.
 */
internal class WrapPairReportStateLambda(private val pair: Pair<String, String>) :
    (PriroLiaPageState) -> PriroLiaPageState {
    override fun invoke(state: PriroLiaPageState): PriroLiaPageState =
        state.copy(networkMessageApproveRejectVerification = Success(pair))
}
