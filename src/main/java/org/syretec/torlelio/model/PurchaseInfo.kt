/*
 * Bundles purchase data with a response string and its signature.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class PurchaseInfo(
    val purchaseData: PurchaseData,
    val responseData: String,
    val signature: String
)
