package app.purchase

import b3.b0_2

internal object SetPaymentDetailsState : Function1<PurchasePremiumState, PurchasePremiumState> {
    /**
     * Sets paymentDetailsState to b0_2; the rest of the state is copied.
     */
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState = state.copy(paymentDetailsState = b0_2)
}
