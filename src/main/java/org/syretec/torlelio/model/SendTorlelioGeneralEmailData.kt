package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * Every field is nullable and defaults to null, so any may be omitted.
 */
@Keep
data class SendTorlelioGeneralEmailData(
    val status: Int? = null,
    val data: String? = null,
    val message: String? = null
)
