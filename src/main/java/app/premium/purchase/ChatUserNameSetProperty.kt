/*
 * Property reference that reads isChatUserNameSet from the purchase page state; its getter returns
 * an Async rather than a Boolean.
 */
package app.premium.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState
import kotlin.jvm.internal.PropertyReference1Impl

object ChatUserNameSetProperty: PropertyReference1Impl(PurchasePremiumState::class.java, "isChatUserNameSet", "isChatUserNameSet()Lcom/airbnb/mvrx/Async;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PurchasePremiumState).isChatUserNameSet
}
