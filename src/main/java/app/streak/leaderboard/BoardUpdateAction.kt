/*
 * A reducer that returns a copy of the leaderboard state with only the list replaced by the given
 * Async result.
 */
package app.streak.leaderboard

import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.streakInfo.goalSetting.data.LeaderBoardListData

object BoardUpdateAction : (StreakLeaderBoardState, Async<List<LeaderBoardListData>?>) -> StreakLeaderBoardState {
    override fun invoke(state: StreakLeaderBoardState, async: Async<List<LeaderBoardListData>?>): StreakLeaderBoardState {
        return state.copy(streakLeaderBoardList = async)
    }
}
