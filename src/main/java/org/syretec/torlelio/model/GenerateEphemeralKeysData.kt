/*
 * Holds a response carrying ResponseData, a message and an integer status.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GenerateEphemeralKeysData(
    val data: ResponseData,
    val message: String,
    val status: Int
)
