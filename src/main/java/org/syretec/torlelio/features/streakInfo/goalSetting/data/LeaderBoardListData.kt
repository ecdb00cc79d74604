/*
 * Describes one leaderboard row with rank, uid, name, country, maxStreak as a Long and maxDays as
 * a Float; every field must be passed explicitly.
 */
package org.syretec.torlelio.features.streakInfo.goalSetting.data

import androidx.annotation.Keep

@Keep
data class LeaderBoardListData(
    val rank: Int?,
    val uid: String?,
    val maxStreak: Long?,
    val maxDays: Float?,
    val name: String?,
    val country: String?
)
