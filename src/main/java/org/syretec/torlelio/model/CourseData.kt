/*
 * A course with its id and title, plus an optional description and content list.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class CourseData(
    val _id: String,
    val title: String,
    val description: String?,
    val courseContent: List<CourseContent>?
)
