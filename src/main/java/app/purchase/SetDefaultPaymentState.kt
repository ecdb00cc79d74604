package app.purchase

import com.airbnb.mvrx.Uninitialized

internal object SetDefaultPaymentState : Function1<PurchasePremiumState, PurchasePremiumState> {
    /**
     * Sets isShowProgressBar to Uninitialized, leaving all other state fields unchanged.
     */
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState = state.copy(isShowProgressBar = Uninitialized)
}
