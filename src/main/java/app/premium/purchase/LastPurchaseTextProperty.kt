/*
 * Property reference that reads lastPurchaseText, an Async value, from the purchase page state by
 * casting the receiver.
 */
package app.premium.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState
import kotlin.jvm.internal.PropertyReference1Impl

object LastPurchaseTextProperty: PropertyReference1Impl(PurchasePremiumState::class.java, "lastPurchaseText", "getLastPurchaseText()Lcom/airbnb/mvrx/Async;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PurchasePremiumState).lastPurchaseText
}
