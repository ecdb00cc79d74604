/*
 * Groups a nullable list of streaks with nullable leaderboard data.
 */
package org.syretec.torlelio.features.streakInfo.goalSetting.data

import androidx.annotation.Keep

@Keep
data class GetStreakResponseData(
    val allStreak:List<AllStreakData>?,
    val leaderboard:LeaderBoardData?
)
