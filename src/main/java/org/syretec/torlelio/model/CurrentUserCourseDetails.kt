/*
 * Holds one course's viewing progress, with completion and watched duration typed as Any.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class CurrentUserCourseDetails(
    val _id: String,
    val isCompleted: Any,
    val lastViewedTime: Long,
    val totalWatchedDuration: Any,
    val userViewCount: Int
)
