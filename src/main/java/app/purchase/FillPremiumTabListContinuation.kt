/*
 * Builds the two plan tabs for the purchase page, Premium then Premium Lite, with titles and
 * descriptions read from the app context's string resources. Before returning the list, it
 * preselects the tab whose tier matches the active plan by passing that tab to selectDefaultPlan.
 */
package app.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState

import org.syretec.torlelio.R

import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumTabDataModel
import purchase.PlanTier

internal suspend fun NewPurchasePremiumPageViewModel.fillPremiumTabListContinuation(state: PurchasePremiumState): List<NewPurchasePremiumTabDataModel> {
    val premiumTabDataModel = NewPurchasePremiumTabDataModel(
        PlanTier.PREMIUM,
        BlockerApplication.ContextHolder.getAppContext().resources.getText(R.string.tab_title_premium_plan)
            .toString(),
        BlockerApplication.ContextHolder.getAppContext().resources.getText(R.string.tab_desc_premium_plan)
            .toString()
    )
    val premiumLiteTabDataModel = NewPurchasePremiumTabDataModel(
        PlanTier.PREMIUM_LITE,
        BlockerApplication.ContextHolder.getAppContext().resources.getText(R.string.tab_title_premium_lite_plan)
            .toString(),
        BlockerApplication.ContextHolder.getAppContext().resources.getText(R.string.tab_desc_premium_lite_plan)
            .toString()
    )
    val listOfPurchasePremiumTab =
        arrayListOf(premiumTabDataModel, premiumLiteTabDataModel)
    // A true isPremiumLiteActive picks Premium Lite; false falls back to Premium.
    val selectTierTab =
        if (state.isPremiumLiteActive) PlanTier.PREMIUM_LITE else PlanTier.PREMIUM
    val premiumTabModel: NewPurchasePremiumTabDataModel? =
        listOfPurchasePremiumTab.firstOrNull {
            it.tabIdentifiers == selectTierTab
        }
    // Runs before the list is returned, so the default plan is already selected by the time the
    // caller stores the tabs; premiumTabModel is null only if no tab carries the chosen tier.
    selectDefaultPlan(premiumTabModel)
    return listOfPurchasePremiumTab
}
