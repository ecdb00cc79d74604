/*
 * Wraps a nullable user object; message and status default to empty strings.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class TorleLioUserData(
    val data: TorleLioUserDataObj?,
    val message: String? = "",
    val status: String? = ""
)
