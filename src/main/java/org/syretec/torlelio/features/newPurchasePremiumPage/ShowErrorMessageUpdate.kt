/*
 * Puts the localized error string into subscriptionNetworkState. The string is wrapped in Success
 * rather than Fail, so observers receive it as a completed value carrying message text.
 */
package org.syretec.torlelio.features.newPurchasePremiumPage

import com.airbnb.mvrx.Success
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState

object ShowErrorMessageUpdate : (PurchasePremiumState) -> PurchasePremiumState {
    override fun invoke(state: PurchasePremiumState): PurchasePremiumState {
        return state.copy(
            subscriptionNetworkState = Success(
                BlockerApplication.getAppContext().getString(R.string.error)
            )
        )
    }
}
