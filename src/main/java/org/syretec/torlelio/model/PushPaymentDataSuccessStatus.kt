/*
 * Status holder whose fields are all optional, defaulting to null, 0 and null.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class PushPaymentDataSuccessStatus(
    val data: String? = null,
    val status: Int = 0,
    val message: String? = null
)
