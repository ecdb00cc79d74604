package app.purchase

import com.airbnb.mvrx.Async

/**
 * Reducer that stores the async tab list in purchasePageTabList.
 */
internal object ExecuteEventUpdater : Function2<PurchasePremiumState, Async<*>, PurchasePremiumState> {
    override fun invoke(
        p1: PurchasePremiumState,
        p2: Async<*>
    ): PurchasePremiumState = p1.copy(purchasePageTabList = p2)
}
