/*
 * Property reference that reads isShowProgressBar from the purchase page state; despite the
 * prefix, its getter returns an Async rather than a Boolean.
 */
package app.premium.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState
import kotlin.jvm.internal.PropertyReference1Impl

object ShowProgressBarProperty: PropertyReference1Impl(PurchasePremiumState::class.java, "isShowProgressBar", "isShowProgressBar()Lcom/airbnb/mvrx/Async;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PurchasePremiumState).isShowProgressBar
}
