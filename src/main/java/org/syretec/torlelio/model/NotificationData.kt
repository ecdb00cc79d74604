/*
 * Groups a list of Notifications under one id; both fields are declared non-null.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class NotificationData(
    val _id: String,
    val notifications: List<Notifications>
)
