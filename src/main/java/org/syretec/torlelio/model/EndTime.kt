package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * A calendar time as Google Calendar sends it: an RFC 3339 dateTime and its time zone.
 */
@Keep
data class EndTime(
    val dateTime: String,
    val timeZone: String?
)
