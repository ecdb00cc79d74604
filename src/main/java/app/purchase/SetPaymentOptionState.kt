/*
 * A reducer object that resets shareErrorMessageAndSuccessCode, so any earlier loading, success or
 * failure result there is dropped. The rest of the state is left intact.
 */
package app.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState

import com.airbnb.mvrx.Uninitialized

internal object SetPaymentOptionState : Function1<PurchasePremiumState, PurchasePremiumState> {
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState {
        // Sets shareErrorMessageAndSuccessCode to Uninitialized; other fields stay unchanged.
        return state.copy(shareErrorMessageAndSuccessCode = Uninitialized)
    }
}
