/*
 * Wraps a list of NotificationData with a message string and an integer status.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetNotificationOfUserData(
    val data: List<NotificationData>,
    val message: String,
    val status: Int
)
