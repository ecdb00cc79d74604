package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * status is an Int here (200 on success); data is the user name, or the server's reason text.
 */
@Keep
data class UserNameUidData(
    val status: Int? = null,
    val data: String? = null,
    val message: String? = null
)
