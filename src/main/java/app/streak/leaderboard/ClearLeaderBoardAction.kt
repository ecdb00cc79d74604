package app.streak.leaderboard

import com.airbnb.mvrx.Uninitialized

/**
 * Resets only the list to Uninitialized, keeping the chosen country.
 */
object ClearLeaderBoardAction : (StreakLeaderBoardState) -> StreakLeaderBoardState {
    override fun invoke(state: StreakLeaderBoardState): StreakLeaderBoardState {
        return state.copy(streakLeaderBoardList = Uninitialized)
    }
}
