/*
 * Records one user's view of a course resource: milliseconds watched and completion.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class ViewResourceOfACourseParam(
    val courseId: String,
    val resourceId:String,
    val uid: String,
    val userName: String,
    val durationInMillis: Long,
    val isCompleted: Boolean
)
