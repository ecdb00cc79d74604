package app.purchase

import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

internal class PurchasePlanCallback(
    private val plan: NewPurchasePremiumPlanDataItem
) : Function1<PurchasePremiumState, PurchasePremiumState> {
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState {
        // Replaces selectedPlan with the captured plan; other state fields are kept.
        return state.copy(selectedPlan = plan)
    }
}
