/*
 * Groups leaderboard rows under an _id and a time value; all three fields are nullable and have no
 * defaults.
 */
package org.syretec.torlelio.features.streakInfo.goalSetting.data

import androidx.annotation.Keep

@Keep
data class LeaderBoardData(
    val _id: String?,
    val time: Long?,
    val leaderboard: List<LeaderBoardListData>?
)
