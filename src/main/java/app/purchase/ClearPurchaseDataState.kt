package app.purchase

import com.airbnb.mvrx.Loading

internal object ClearPurchaseDataState : Function1<PurchasePremiumState, PurchasePremiumState> {
    /**
     * Replaces isShowProgressBar with Loading(null); every other field is copied unchanged.
     */
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState = state.copy(isShowProgressBar = Loading(null))
}
