/*
 * Immutable meeting record with creator, organizer, start and end times, link, location and the
 * user-adding timestamp.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class ResponseDataGoogleMeeting(
    val _id: String,
    val conferenceRequestId: String,
    val creator: CreatorForGoogleMeeting,
    val description: String,
    val endTime: EndTime,
    val hangoutLink: String,
    val location: String,
    val organizer: OrganizerForGoogleMeeting,
    val originalCreationTime: String,
    val startTime: StartTime,
    val summary: String,
    val userAddingTime: Long
)
