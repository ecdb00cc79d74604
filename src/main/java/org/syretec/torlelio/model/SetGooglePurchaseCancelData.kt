/*
 * Holds a nullable data string, message and integer status for a purchase-cancel reply.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class SetGooglePurchaseCancelData(
    val data: String?,
    val message: String?,
    val status: Int?
)
