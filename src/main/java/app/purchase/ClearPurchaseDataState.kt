package app.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Uninitialized

internal object ClearPurchaseDataState : Function1<PurchasePremiumState, PurchasePremiumState> {
    /**
     * Clears subscriptionNetworkState to Uninitialized; every other field is copied unchanged.
     */
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState = state.copy(subscriptionNetworkState = Uninitialized)
}
