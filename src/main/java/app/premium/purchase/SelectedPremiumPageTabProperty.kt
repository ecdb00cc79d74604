/*
 * Property reference that reads selectedPremiumPageTab from the purchase page state; it is a
 * NewPurchasePremiumTabDataModel, not an Async, as the signature string shows.
 */
package app.premium.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState
import kotlin.jvm.internal.PropertyReference1Impl

object SelectedPremiumPageTabProperty: PropertyReference1Impl(PurchasePremiumState::class.java, "selectedPremiumPageTab", "getSelectedPremiumPageTab()Lorg/syretec/torlelio/features/newPurchasePremiumPage/data/NewPurchasePremiumTabDataModel;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PurchasePremiumState).selectedPremiumPageTab
}
