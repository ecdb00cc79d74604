/*
 * Describes one purchasable plan: its id, RevenueCat Package, display texts, free-trial flag,
 * payment source and ProductId time type. Every property is nullable with a default, so the
 * primary constructor can build a partly filled item, while the secondary constructor requires
 * every attribute and maps each one onto a display field. paymentMethod defaults to "google" when
 * not given. paymentMethod and planTimeType are var, so they can change after the item is built,
 * and since they are constructor properties that also changes equals and hashCode.
 */
package org.syretec.torlelio.features.newPurchasePremiumPage.data

import androidx.annotation.Keep
import com.revenuecat.purchases.Package
import purchase.ProductId

@Keep
data class NewPurchasePremiumPlanDataItem(
    val planId: String? = null,
    val planPackage: Package? = null,
    val planTitle: String? = null,
    val planTitleExtra: String? = null,
    val discountText: String? = null,
    val freeTrialText: String? = null,
    val billedEveryMonthText: String? = null,
    val totalAmount: String? = null,
    val hasFreeTrial: Boolean? = null,
    val planBilledNoteText: String? = null,
    var paymentMethod: String?="google",
    var planTimeType: ProductId? = null,
    val perMonthAmount: String?=null,
) {
    /**
     * The plan as the plan builder describes it: the card title is the discount label, the button
     * title the renewal line, the monetization text the (trial) headline and the monthly details
     * the per-month price.
     */
    constructor(
        attrProductId: String,
        planPackage: Package?,
        attrTitle: String,
        attrSubTitle: String = "",
        attrCardTitle: String,
        attrButtonTitle: String,
        attrDescription: String,
        attrPrice: String,
        attendFreeTrial: Boolean,
        attrPlanMonetizationSystem: String,
        purchaseProvider: String,
        planTimeType: ProductId,
        monthlyProductDetails: String
    ) : this(
        planId = attrProductId,
        planPackage = planPackage,
        planTitle = attrTitle,
        planTitleExtra = attrSubTitle,
        discountText = attrCardTitle,
        freeTrialText = attrPlanMonetizationSystem,
        billedEveryMonthText = attrButtonTitle,
        totalAmount = attrPrice,
        hasFreeTrial = attendFreeTrial,
        planBilledNoteText = attrDescription,
        paymentMethod = purchaseProvider,
        planTimeType = planTimeType,
        perMonthAmount = monthlyProductDetails
    )
}
