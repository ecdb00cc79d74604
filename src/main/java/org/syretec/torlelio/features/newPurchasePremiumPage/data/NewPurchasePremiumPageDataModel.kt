/*
 * Holds an optional list of plan items, defaulting to null rather than an empty list.
 */
package org.syretec.torlelio.features.newPurchasePremiumPage.data

import androidx.annotation.Keep

@Keep
data class NewPurchasePremiumPageDataModel(
    val data: List<NewPurchasePremiumPlanDataItem>? = null
)
