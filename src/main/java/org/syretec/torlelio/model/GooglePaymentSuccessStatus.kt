/*
 * Holds a payment result: optional data and message, with status defaulting to zero.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GooglePaymentSuccessStatus(
    val data: String? = null,
    val status: Int = 0,
    val message: String? = null,
)
