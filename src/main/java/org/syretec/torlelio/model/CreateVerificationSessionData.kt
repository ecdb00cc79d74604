package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * status is an Int: 200 sent, 250 to 255 the reasons a request was not sent.
 */
@Keep
data class CreateVerificationSessionData(
    val status: Int? = null,
    val data: String? = null,
    val message: String? = null
)
