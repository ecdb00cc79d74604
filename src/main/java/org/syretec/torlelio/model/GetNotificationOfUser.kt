/*
 * Pairs a user id with an optional timestamp that defaults to null when omitted.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetNotificationOfUser(
    val uid: String,
    val timestamp: Long? = null,
)
