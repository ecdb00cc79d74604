package app.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState

import com.airbnb.mvrx.Uninitialized

internal object SetPaymentDetailsState : Function1<PurchasePremiumState, PurchasePremiumState> {
    /**
     * Sets isShowProgressBar to Uninitialized; the rest of the state is copied.
     */
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState = state.copy(isShowProgressBar = Uninitialized)
}
