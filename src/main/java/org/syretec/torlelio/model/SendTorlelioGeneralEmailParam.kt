/*
 * Groups an email address, email type and language, where every field may be null.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class SendTorlelioGeneralEmailParam(
    val email: String?,
    val emailType: Int?,
    val language: String?
)
