/*
 * Pairs a skuId with its purchaseToken as one immutable, non-null value.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GooglePayResponseNewParams (
    val skuId: String,
    val purchaseToken: String
)
