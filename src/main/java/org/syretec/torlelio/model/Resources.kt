/*
 * Holds a list of CourseContent items plus a totalContentCount that is stored separately, not
 * derived from the list's size.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class Resources(val courseContent: List<CourseContent>,
                     val totalContentCount: Int)
