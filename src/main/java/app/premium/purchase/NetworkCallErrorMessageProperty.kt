/*
 * Property reference that reads the Async property networkCallSuccessErrorMessage from the
 * purchase page state; the name and getter strings must match that property.
 */
package app.premium.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState
import kotlin.jvm.internal.PropertyReference1Impl

object NetworkCallErrorMessageProperty: PropertyReference1Impl(PurchasePremiumState::class.java, "networkCallSuccessErrorMessage", "getNetworkCallSuccessErrorMessage()Lcom/airbnb/mvrx/Async;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PurchasePremiumState).networkCallSuccessErrorMessage
}
