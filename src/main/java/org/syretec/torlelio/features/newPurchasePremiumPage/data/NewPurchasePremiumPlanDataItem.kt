package org.syretec.torlelio.features.newPurchasePremiumPage.data

import androidx.annotation.Keep
import com.revenuecat.purchases.Package
import purchase.ProductId

/**
 * Fields default to null except paymentMethod, which starts as "google"; it and planTimeType can
 * be reassigned.
 */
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
)
