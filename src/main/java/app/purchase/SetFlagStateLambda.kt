/*
 * A reducer that copies the state with isPurchasePageTabsVisible set to the value given at
 * construction.
 */
package app.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState

internal class SetFlagStateLambda(private val enabled: Boolean) : Function1<PurchasePremiumState, PurchasePremiumState> {
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState {
        return state.copy(isPurchasePageTabsVisible = enabled)
    }
}
