/*
 * Logs a plan-selection click tagged with the plan's time type, then hands the plan, which may be
 * null, to the view model's selectPlan.
 */
package app.premium.purchase

import app.purchase.PurchasePlanCallback
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import app.analytics.AnalyticsLogger

class SelectPlanAction(
    private val selectedPlan: NewPurchasePremiumPlanDataItem?,
    private val viewModel: NewPurchasePremiumPageViewModel,
) : () -> Unit {
    override fun invoke() {
        // orEmpty turns a missing plan or time type into "", so the logged label is then just
        // "selected_plan_".
        val variationTag = selectedPlan?.planTimeType?.name?.lowercase().orEmpty()
        AnalyticsLogger.logPageClick("PurchasePremium", "NewPurchasePremiumFragment", "selected_plan_$variationTag")
        viewModel.selectPlan(selectedPlan)
    }
}
