/*
 * Carries one purchase's order, product, purchase info, time and token, and every field is
 * required and non-null.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GoogleProductPurchesData(
    val orderId: String,
    val productId: String,
    val purchaseInfo: PurchaseInfo,
    val purchaseTime: String,
    val purchaseToken: String
)
