/*
 * Property reference that reads selectedPremiumPlanForPurchase from the purchase page state; it is
 * a NewPurchasePremiumPlanDataItem, not an Async, as the signature string shows.
 */
package app.premium.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState
import kotlin.jvm.internal.PropertyReference1Impl

object SelectedPremiumPlanProperty: PropertyReference1Impl(PurchasePremiumState::class.java, "selectedPremiumPlanForPurchase", "getSelectedPremiumPlanForPurchase()Lorg/syretec/torlelio/features/newPurchasePremiumPage/data/NewPurchasePremiumPlanDataItem;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PurchasePremiumState).selectedPremiumPlanForPurchase
}
