/*
 * Describes one goal for display with nullable fields that all default to null: day counts, local
 * start and end times, status, running streak and preformatted start-date strings.
 */
package org.syretec.torlelio.features.streakInfo.goalSetting.data

import androidx.annotation.Keep

@Keep
data class GetUserGoalListDisplayData(
    val _id: String? = null,
    val totalGoalDays: Int? = null,
    val achievedGoalDays: Int? = null,
    val startTimeInLocal: Long? = null,
    val endTimeInLocal: Long? = null,
    val goalStatus: String? = null,
    val startTimeDateDay: String? = null,
    val startTimeDateDayHours: String? = null,
    val startTimeDateMonthYear: String? = null,
    val startTimeDateInddMMyyyy: String? = null,
    val runningStreak:Int? = null
)
