/*
 * Property reference that reads the Boolean isPremiumLiteActive from the purchase page state; get
 * returns it boxed as Any?.
 */
package app.premium.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState
import kotlin.jvm.internal.PropertyReference1Impl

object PremiumLiteActiveProperty: PropertyReference1Impl(PurchasePremiumState::class.java, "isPremiumLiteActive", "isPremiumLiteActive()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PurchasePremiumState).isPremiumLiteActive
}
