/*
 * Chooses one of three outcomes on click. Premium users trigger onRetry. Other users who see tabs
 * get the tab tagged PREMIUM chosen as the default plan source. All remaining users have the
 * selected plan logged as a purchase-button click and passed to onPlanSelected. The tab list comes
 * from invoking the Async, and the safe call skips the search when that gives no list.
 */
package app.premium.purchase

import app.purchase.PremiumPurchaseCallbacks
import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumTabDataModel
import purchase.PlanTier
import app.analytics.AnalyticsLogger

class TabSelectionAction(
    private val isPremiumUser: Boolean,
    private val callbacks: PremiumPurchaseCallbacks?,
    private val showTabs: Boolean,
    private val viewModel: NewPurchasePremiumPageViewModel,
    private val tabsProvider: Async<List<NewPurchasePremiumTabDataModel>>,
    private val selectedPlan: NewPurchasePremiumPlanDataItem?,
) : () -> Unit {
    override fun invoke() {
        // This check comes first, so a premium user never reaches the tab or plan branches,
        // whatever showTabs is.
        if (isPremiumUser) {
            callbacks?.onRetry()
        } else {
            if (showTabs) {
                // Selected even when no premium tab is found (null)
                viewModel.selectDefaultPlan(tabsProvider()?.find { it.tabIdentifiers == PlanTier.PREMIUM })
            } else {
                // A null plan or time type makes the logged label "purchase_button_null".
                val variationTag = selectedPlan?.planTimeType?.name?.lowercase()
                AnalyticsLogger.logPageClick("PurchasePremium", "NewPurchasePremiumFragment", "purchase_button_$variationTag")
                callbacks?.onPlanSelected(selectedPlan)
            }
        }
    }
}
