/*
 * Holds message, data and customerId strings plus an integer status, and all four are required and
 * non-null.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetClientSecretData(
    val message: String,
    val data: String,
    val customerId: String,
    val status: Int
)
