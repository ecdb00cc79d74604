/*
 * Groups a purchase token, user id and purchase id, each optional and null by default.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GooglePurchasePaymentStatus(
    val token: String? = null,
    val uid: String? = null,
    val purchaseId: String? = null,
)
