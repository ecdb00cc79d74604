package app.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState

import com.airbnb.mvrx.Async

internal object ExecutePaymentStateUpdate : Function2<PurchasePremiumState, Async<Boolean>, PurchasePremiumState> {
    override fun invoke(state: PurchasePremiumState, nameOrError: Async<Boolean>): PurchasePremiumState {
        // Stores the Async value directly in isChatUserNameSet; other fields are copied.
        return state.copy(isChatUserNameSet = nameOrError)
    }
}
