package app.streak.leaderboard

import b3.b_2
import org.syretec.torlelio.features.streakInfo.goalSetting.data.LeaderBoardListData

/**
 * Stores the fetch result as the list, leaving the selected country untouched.
 */
object BoardUpdateAction : (StreakLeaderBoardState, b_2<List<LeaderBoardListData>?>) -> StreakLeaderBoardState {
    override fun invoke(state: StreakLeaderBoardState, async: b_2<List<LeaderBoardListData>?>): StreakLeaderBoardState {
        return state.copy(streakLeaderBoardList = async)
    }
}
