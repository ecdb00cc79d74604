package app.purchase

import b3.b_2

internal object ExecutePaymentStateUpdate : Function2<PurchasePremiumState, b_2<Boolean>, PurchasePremiumState> {
    override fun invoke(state: PurchasePremiumState, nameOrError: b_2<Boolean>): PurchasePremiumState {
        // Stores the b_2 value directly in isChatUserNameSet; other fields are copied.
        return state.copy(isChatUserNameSet = nameOrError)
    }
}
