/*
 * Immutable record of a status, message, data string, post ID and a Long time.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class SelectPollOptionResponse(
    val status: Int,
    val message: String,
    val data: String,
    val postId: String,
    val time: Long
)
