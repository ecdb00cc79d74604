/*
 * Holds one streak's start, end, status and total time, each nullable.
 */
package org.syretec.torlelio.features.streakInfo.goalSetting.data

import androidx.annotation.Keep

@Keep
data class AllStreakData(
    val startTime: Long?,
    val endTime: Long?,
    val status: String?,
    val totalTime: Long?,
)
