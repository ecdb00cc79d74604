package app.streak.leaderboard

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.Async
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.streakInfo.goalSetting.data.LeaderBoardListData

/**
 * ClearLeaderBoardAction resets the list to this same Uninitialized default. The country fields keep their
 * values.
 */
data class StreakLeaderBoardState(
    val selectedCountryCode: String = "",
    val selectedCountryName: String = BlockerApplication.instance.getString(2131886080),
    val streakLeaderBoardList: Async<List<LeaderBoardListData>?> = Uninitialized
) : MavericksState
