package app.purchase

import com.airbnb.mvrx.Uninitialized

internal object SetPaymentDetailsState : Function1<PurchasePremiumState, PurchasePremiumState> {
    /**
     * Sets paymentDetailsState to Uninitialized; the rest of the state is copied.
     */
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState = state.copy(paymentDetailsState = Uninitialized)
}
