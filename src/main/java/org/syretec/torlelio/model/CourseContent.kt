/*
 * Describes one course resource: its id, text, link, type, timing, view counts and the current
 * user's details.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * Every field but premium must be passed; premium defaults to true when omitted, and may still be
 * set to null.
 */
@Keep
data class CourseContent(
    val _id: String,
    val currentUserCourseDetails: CurrentUserCourseDetails?,
    val description: String,
    val resourceCreationTime: Long,
    val resourceDuration: Int,
    val resourceIndexTitle: String,
    val resourceLink: String,
    val resourceType: String,
    val resourceUniqueViewCount: Int,
    val resourceViewCount: Int,
    val title: String,
    val premium: Boolean? = true,
    val videoThumbnail: String
)
