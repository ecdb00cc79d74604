package app.ixtenia

import b3.a0_2
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import purchase.ProductId

class SelectPlanStateLambda(
    private val state: IntroPremiumPurchaseState,
    private val planType: ProductId
) : (IntroPremiumPurchaseState) -> IntroPremiumPurchaseState {

    override fun invoke(state: IntroPremiumPurchaseState): IntroPremiumPurchaseState {
        // plans are taken from the captured state, the copy is made from the current one
        val plan = this.state.purchasePlans.a()?.find {
            // Null entries never match because planType is non-null, and the first matching plan
            // wins.
            it?.planTimeType == this.planType
        }
        // selectedPlan is replaced even when nothing matched, with a null plan.
        return state.copy(selectedPlan = a0_2(plan))
    }
}
