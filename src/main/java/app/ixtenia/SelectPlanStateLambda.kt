package app.ixtenia

import com.airbnb.mvrx.Success
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import purchase.ProductId

class SelectPlanStateLambda(
    private val state: ObdeRenState,
    private val planType: ProductId
) : (ObdeRenState) -> ObdeRenState {

    override fun invoke(state: ObdeRenState): ObdeRenState {
        // plans are taken from the captured state, the copy is made from the current one
        val plan = this.state.purchasePlans()?.find {
            // Null entries never match because planType is non-null, and the first matching plan
            // wins.
            it?.planTimeType == this.planType
        }
        // selectedPlan is replaced even when nothing matched, with a null plan.
        return state.copy(selectedPlan = Success(plan))
    }
}
