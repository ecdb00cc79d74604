/*
 * Holds a tab model fixed at construction and writes it into selectedPremiumPageTab. Passing null
 * clears the selected tab, and every other field stays the same.
 */
package org.syretec.torlelio.features.newPurchasePremiumPage

import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumTabDataModel
import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState

class SetTabDataUpdate(private val tabDataModel: NewPurchasePremiumTabDataModel?) :
    (PurchasePremiumState) -> PurchasePremiumState {
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState {
        return state.copy(
            selectedPremiumPageTab = tabDataModel
        )
    }
}
