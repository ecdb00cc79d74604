/*
 * Response wrapper pairing PurchaseHistoryData with a message and integer status.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class getPurchaseHistoryOfUserData(
    val `data`: PurchaseHistoryData,
    val message: String,
    val status: Int
)
