/*
 * An optional status code, a list of SyncRequestResponseData entries and a message.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class SyncRequestResponse(
    val status: Int? = null,
    val data: List<SyncRequestResponseData>? = null,
    val message: String? = null
)
