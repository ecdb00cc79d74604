/*
 * Holds one purchase record as non-null fields, each one a string except the boolean auto-renewing
 * flag.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class PurchaseData(
    val autoRenewing: Boolean,
    val developerPayload: String,
    val orderId: String,
    val packageName: String,
    val productId: String,
    val purchaseState: String,
    val purchaseTime: String,
    val purchaseToken: String

)
