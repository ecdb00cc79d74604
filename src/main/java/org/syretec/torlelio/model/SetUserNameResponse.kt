package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * status is the literal "success" on success; msg is the server's text, such as "username already
 * exist".
 */
@Keep
data class SetUserNameResponse(
    val status: String? = null,
    val msg: String? = null
)
