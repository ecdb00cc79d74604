package app.purchase

import b3.b0_2

internal object SetPaymentOptionState : Function1<PurchasePremiumState, PurchasePremiumState> {
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState {
        // Sets shareErrorMessageAndSuccessCode to b0_2; other fields stay unchanged.
        return state.copy(shareErrorMessageAndSuccessCode = b0_2)
    }
}
