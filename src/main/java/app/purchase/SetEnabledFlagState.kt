package app.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState

internal class SetEnabledFlagState(private val enabled: Boolean) : Function1<PurchasePremiumState, PurchasePremiumState> {
    /**
     * Copies state with isCloseButtonVisible set to the constructor's value.
     */
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState = state.copy(isCloseButtonVisible = enabled)
}
