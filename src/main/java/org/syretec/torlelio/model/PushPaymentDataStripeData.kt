/*
 * Immutable value of four required strings; equality and copy cover all four.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class PushPaymentDataStripeData(
    val userUid: String,
    val planName: String,
    val purchaseToken: String,
    val role: String
)
