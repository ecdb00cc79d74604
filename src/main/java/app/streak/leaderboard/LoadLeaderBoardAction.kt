package app.streak.leaderboard

import app.blocker.prompts.CommonUtils
import org.syretec.torlelio.features.streakInfo.goalSetting.data.GetStreakApiData
import org.syretec.torlelio.features.streakInfo.goalSetting.data.LeaderBoardListData
import org.syretec.torlelio.features.streakInfo.streakLeaderBoard.StreakLeaderBoardViewModel

/**
 * Loads the leaderboard for the state's selected country (all countries when its code is empty),
 * highest maxDays first, and stores it through BoardUpdateAction.
 */
class LoadLeaderBoardAction(private val viewModel: StreakLeaderBoardViewModel) : (StreakLeaderBoardState) -> Unit {

    override fun invoke(state: StreakLeaderBoardState) {
        val countryCode = state.selectedCountryCode
        viewModel.loadLeaderBoard { fetch(countryCode) }
    }

    private suspend fun fetch(countryCode: String): List<LeaderBoardListData>? {
        // With no current user, the request is still sent, carrying an empty string.
        val response = viewModel.apiCalls.getStreak(GetStreakApiData(CommonUtils.getCurrentUser()?.uid ?: ""))
        return response.body()?.data?.leaderboard?.leaderboard
            ?.filter { countryCode.isEmpty() || it.country == countryCode }
            ?.sortedByDescending { it.maxDays }
    }
}
