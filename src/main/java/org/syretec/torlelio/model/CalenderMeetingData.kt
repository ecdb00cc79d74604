/*
 * A calendar meeting with its id, optional summary, description and Hangouts link, and its start
 * and end times.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class CalenderMeetingData(
    val _id: String,
    val summary: String?,
    val description: String?,
    val hangoutLink: String?,
    val startTime: StartTime?,
    val endTime: EndTime?
)
