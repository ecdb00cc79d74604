/*
 * Wraps the view model as a function of the page state. Calling it passes the given state to
 * refreshUpdatePremiumVisibility and returns nothing.
 */
package app.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState

import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel

internal class PurchaseStateInitializer(
    private val purchasePremiumViewModel: NewPurchasePremiumPageViewModel
) : Function1<PurchasePremiumState, Unit> {
    override fun invoke(state: PurchasePremiumState) {
        purchasePremiumViewModel.refreshUpdatePremiumVisibility(state)
    }
}
