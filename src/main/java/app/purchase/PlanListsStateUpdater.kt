/*
 * Reducer that publishes both captured plan lists in one state copy, wrapping each in Success, so
 * the Premium and Premium Lite plans become ready together.
 */
package app.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState

import com.airbnb.mvrx.Success
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

internal class PlanListsStateUpdater(private val premiumPlans: ArrayList<NewPurchasePremiumPlanDataItem>, private val premiumLitePlans: ArrayList<NewPurchasePremiumPlanDataItem>) : Function1<PurchasePremiumState, PurchasePremiumState> {
    override fun invoke(p1: PurchasePremiumState): PurchasePremiumState = p1.copy(
        purchaseDisplayPremiumPlanDataList = Success(premiumPlans),
        purchaseDisplayPremiumLitePlanDataList = Success(premiumLitePlans)
    )
}
