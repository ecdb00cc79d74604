/*
 * Produces a copy of the page state with isPremiumActive set to false, leaving every other field
 * unchanged.
 */
package org.syretec.torlelio.features.newPurchasePremiumPage

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState

object ClearStateUpdate : (PurchasePremiumState) -> PurchasePremiumState {
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState {
        return state.copy(
            isPremiumActive = false
        )
    }
}
