package org.syretec.torlelio.features.newPurchasePremiumPage

import com.airbnb.mvrx.Loading
import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState

/**
 * Resets the plan list and the purchase failure to an empty Loading and keeps every other field.
 */
object ResetPaymentStateUpdate : (PurchasePremiumState) -> PurchasePremiumState {
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState {
        return state.copy(
            purchaseDisplayPremiumPlanDataList = Loading(null),
            purchaseDisplayPremiumLitePlanDataList = Loading(null)
        )
    }
}
