/*
 * Immutable data class for one notification: id, text, flag, target, timestamp and optional
 * metaData, which defaults to null.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class Notifications(val _id: String,
                         val description: String,
                         val flag: String,
                         val metaData: MetaData? = null,
                         val notificationFor: String,
                         val timestamp: Long,
                         val title: String)
