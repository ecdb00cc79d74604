package app.streak.leaderboard

import b3.b0_2

/**
 * Resets only the list to b0_2, keeping the chosen country.
 */
object ClearLeaderBoardAction : (StreakLeaderBoardState) -> StreakLeaderBoardState {
    override fun invoke(state: StreakLeaderBoardState): StreakLeaderBoardState {
        return state.copy(streakLeaderBoardList = b0_2)
    }
}
