/*
 * Parcelable holder for one premium plan's display texts and identifiers, including separate
 * Stripe and Google plan ids. Every field is optional and defaults to null, and @Keep protects the
 * class from code shrinking.
 */
package org.syretec.torlelio.features.newPurchasePremiumPage.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import purchase.ProductId

@Keep
@Parcelize
data class NewPurchasePremiumDataModel(
    val planTimeType: ProductId? = null,
    val planNameTag: String? = null,
    val totalPriceStrikeTag: String? = null,
    val deductedPriceTag: String? = null,
    val discountPercentageTag: String? = null,
    val planBilledTag: String? = null,
    val totalAmountForSubscriptionTag: String? = null,
    val planNoteForCancel: String? = null,
    val stripePlanId: String? = null,
    val googlePlanId: String? = null,
) : Parcelable
