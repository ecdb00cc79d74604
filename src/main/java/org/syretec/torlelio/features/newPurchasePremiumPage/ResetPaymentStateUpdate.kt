package org.syretec.torlelio.features.newPurchasePremiumPage

import async.FailState
import app.purchase.PurchasePremiumState

/**
 * Resets the plan list and the purchase failure to an empty FailState and keeps every other field.
 */
object ResetPaymentStateUpdate : (PurchasePremiumState) -> PurchasePremiumState {
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState {
        return state.copy(
            purchaseDisplayPremiumPlanDataList = FailState(null),
            purchaseFailState =  FailState(null)
        )
    }
}
