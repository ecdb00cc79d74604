/*
 * Property reference that reads purchasePremiumLiteBenefitsDataList, an Async value, from the
 * purchase page state; the name and signature strings identify it by reflection.
 */
package app.premium.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState
import kotlin.jvm.internal.PropertyReference1Impl

object PremiumLiteBenefitsDataListProperty: PropertyReference1Impl(PurchasePremiumState::class.java, "purchasePremiumLiteBenefitsDataList", "getPurchasePremiumLiteBenefitsDataList()Lcom/airbnb/mvrx/Async;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PurchasePremiumState).purchasePremiumLiteBenefitsDataList
}
