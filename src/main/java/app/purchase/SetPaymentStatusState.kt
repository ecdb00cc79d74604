package app.purchase

import b3.b0_2

internal object SetPaymentStatusState : Function1<PurchasePremiumState, PurchasePremiumState> {
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState {
        // Sets isChatUserNameSet to b0_2; other fields keep their values.
        return state.copy(isChatUserNameSet = b0_2)
    }
}
