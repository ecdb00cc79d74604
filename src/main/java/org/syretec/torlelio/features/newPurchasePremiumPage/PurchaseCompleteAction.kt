/*
 * Turns a finished purchase into a (Boolean) -> Unit callback. Calling it with any flag hands the
 * stored transaction and plan to handlePurchase on the given view model.
 */
package org.syretec.torlelio.features.newPurchasePremiumPage

import com.revenuecat.purchases.models.StoreTransaction
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

class PurchaseCompleteAction(
    private val model: NewPurchasePremiumPageViewModel,
    private val transaction: StoreTransaction,
    private val item: NewPurchasePremiumPlanDataItem
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        model.handlePurchase(transaction, item) }

}
