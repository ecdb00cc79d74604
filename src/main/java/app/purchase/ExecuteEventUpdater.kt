/*
 * Reducer that copies an async tab-list result into purchasePageTabList of the page state; the
 * cast of p2 is unchecked, so callers must pass that type.
 */
package app.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState

import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumTabDataModel

internal object ExecuteEventUpdater : Function2<PurchasePremiumState, Async<*>, PurchasePremiumState> {
    override fun invoke(
        p1: PurchasePremiumState,
        p2: Async<*>
    ): PurchasePremiumState = p1.copy(purchasePageTabList = p2 as Async<List<NewPurchasePremiumTabDataModel>?>)
}
