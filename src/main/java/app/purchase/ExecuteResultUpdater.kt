/*
 * Reducer that copies an async list of string pairs into purchasePremiumLiteBenefitsDataList; the
 * cast of p2 is unchecked, so callers must pass that type.
 */
package app.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState

import com.airbnb.mvrx.Async

internal object ExecuteResultUpdater : Function2<PurchasePremiumState, Async<*>, PurchasePremiumState> {
    override fun invoke(
        p1: PurchasePremiumState,
        p2: Async<*>
    ): PurchasePremiumState = p1.copy(purchasePremiumLiteBenefitsDataList = p2 as Async<List<Pair<String, String>>?>)
}
