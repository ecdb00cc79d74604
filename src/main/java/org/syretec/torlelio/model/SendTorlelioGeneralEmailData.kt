package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * Every field is nullable and defaults to null, so any may be omitted.
 */
@Keep
data class SendTorlelioGeneralEmailData(
    /** Set by the add-partner-by-e-mail page for its own results: a code (300, 400, 500, 600, 700) and the text to show. */
    val code: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val status: Int? = null,
    val data: String? = null,
    val message: String? = null
)
