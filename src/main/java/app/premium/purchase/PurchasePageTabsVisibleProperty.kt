/*
 * Property reference that reads the Boolean isPurchasePageTabsVisible from the purchase page
 * state; get returns it boxed as Any?.
 */
package app.premium.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState
import kotlin.jvm.internal.PropertyReference1Impl

object PurchasePageTabsVisibleProperty: PropertyReference1Impl(PurchasePremiumState::class.java, "isPurchasePageTabsVisible", "isPurchasePageTabsVisible()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PurchasePremiumState).isPurchasePageTabsVisible
}
