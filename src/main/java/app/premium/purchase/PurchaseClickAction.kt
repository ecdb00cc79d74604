/*
 * Logs a purchase-button click tagged with the plan's time type, then passes the selected plan,
 * which may be null, to onPlanSelected.
 */
package app.premium.purchase

import app.purchase.PremiumPurchaseCallbacks
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import app.analytics.AnalyticsLogger

class PurchaseClickAction(
    private val selectedPlan: NewPurchasePremiumPlanDataItem?,
    private val callbacks: PremiumPurchaseCallbacks?,
) : () -> Unit {
    override fun invoke() {
        // If the plan or its time type is null, the tag is null and the logged label becomes
        // "purchase_button_null"; a name ABC gives "purchase_button_abc".
        val variationTag = selectedPlan?.planTimeType?.name?.lowercase()
        AnalyticsLogger.logPageClick("PurchasePremium", "NewPurchasePremiumFragment", "purchase_button_$variationTag")
        callbacks?.onPlanSelected(selectedPlan)
    }
}
