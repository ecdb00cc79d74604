package app.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState

import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

internal class PurchasePlanCallback(
    private val plan: NewPurchasePremiumPlanDataItem?,
    // The plan picker's grouped callback; only kind 0 (select the plan) comes here.
    private val kind: Int = 0
) : Function1<PurchasePremiumState, PurchasePremiumState> {
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState {
        // Replaces selectedPlan with the captured plan; other state fields are kept.
        return state.copy(selectedPremiumPlanForPurchase = plan)
    }
}
