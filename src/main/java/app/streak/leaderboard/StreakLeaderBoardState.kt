package app.streak.leaderboard

import b3.B_2
import b3.b0_2
import b3.b_2
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.streakInfo.goalSetting.data.LeaderBoardListData

/**
 * ClearLeaderBoardAction resets the list to this same b0_2 default. The country fields keep their
 * values.
 */
data class StreakLeaderBoardState(
    val selectedCountryCode: String = "",
    val selectedCountryName: String = BlockerApplication.instance.getString(2131886080),
    val streakLeaderBoardList: b_2<List<LeaderBoardListData>?> = b0_2
) : B_2
