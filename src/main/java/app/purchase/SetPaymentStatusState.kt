package app.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState

import com.airbnb.mvrx.Uninitialized

internal object SetPaymentStatusState : Function1<PurchasePremiumState, PurchasePremiumState> {
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState {
        // Sets isChatUserNameSet to Uninitialized; other fields keep their values.
        return state.copy(isChatUserNameSet = Uninitialized)
    }
}
