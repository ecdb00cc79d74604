/*
 * Holds a single string payload with a message and integer status.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetAuthenticationKeyData(
    val data: String,
    val message: String,
    val status: Int
)
