package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * Every property is required and non-null; status is an Int here, unlike TorleLioUserData's String
 * status.
 */
@Keep
data class CalenderEventsData(
    val data: List<CalenderMeetingData>,
    val message: String,
    val status: Int
)
