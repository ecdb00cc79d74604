package onboarding

import app.ixtenia.ObdeRenState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reflective reference to purchasePlans, an Async value; the receiver must be ObdeRenState.
 */
object PurchasePlansGetter : PropertyReference1Impl(
    ObdeRenState::class.java,
    "purchasePlans",
    "getPurchasePlans()Lcom/airbnb/mvrx/Async;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as ObdeRenState).purchasePlans
}
