package app.purchase

import b3.b0_2

internal object SetDefaultPaymentState : Function1<PurchasePremiumState, PurchasePremiumState> {
    /**
     * Sets isShowProgressBar to b0_2, leaving all other state fields unchanged.
     */
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState = state.copy(isShowProgressBar = b0_2)
}
