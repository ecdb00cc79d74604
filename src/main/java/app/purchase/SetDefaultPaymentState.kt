package app.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Uninitialized

internal object SetDefaultPaymentState : Function1<PurchasePremiumState, PurchasePremiumState> {
    /**
     * Sets isShowProgressBar to Loading(null), leaving all other state fields unchanged.
     */
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState = state.copy(isShowProgressBar = Loading(null))
}
