/*
 * Copies the page state with isPremiumActive taken from the stored SUB_STATUS value, which is read
 * each time the update is applied.
 */
package org.syretec.torlelio.features.newPurchasePremiumPage

import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState

object SetSubStatusUpdate : (PurchasePremiumState) -> PurchasePremiumState {
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState {
        return state.copy(
            isPremiumActive = TorleLioAppSharePref.SUB_STATUS
        )
    }
}
