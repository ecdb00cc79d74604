package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * approve_reject is null while the partner has not decided, true when approved, false when
 * rejected.
 */
@Keep
data class SyncRequestResponseData(
    val _id: String? = null,
    val approve_reject: Boolean? = null,
    val request: String? = null,
    val requestData: String? = null,
    val friendEmail: String? = null
)
