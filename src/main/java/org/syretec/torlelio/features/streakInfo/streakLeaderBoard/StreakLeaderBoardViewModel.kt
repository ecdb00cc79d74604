/*
 * Holds the streak leaderboard state for a selected country. Creation sets the default
 * all-countries selection, empties the board and starts a load. selectCountry and refresh follow
 * the same clear-then-load order, while loadLeaderBoard only starts a fetch. Every fetch runs on
 * the IO dispatcher, and its result goes through BoardUpdateAction.
 */
package org.syretec.torlelio.features.streakInfo.streakLeaderBoard

import belderel.TorleLioApiService
import app.streak.leaderboard.BoardUpdateAction
import app.streak.leaderboard.ClearLeaderBoardAction
import app.streak.leaderboard.LoadLeaderBoardAction
import app.streak.leaderboard.StreakLeaderBoardState
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.koin.android.ext.android.inject
import app.streak.leaderboard.SetSelectedCountryAction
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import kotlinx.coroutines.Dispatchers
import org.syretec.torlelio.features.streakInfo.goalSetting.data.LeaderBoardListData

class StreakLeaderBoardViewModel(
    initialState: StreakLeaderBoardState,
    val apiCalls: TorleLioApiService
) :
    MavericksViewModel<StreakLeaderBoardState>(initialState) {
    init {
        val  selectedCountryName = BlockerApplication.getAppContext().getString(
            R.string.streak_all_country_text)
        // The display name is the localized all-countries label, passed with the code 1 and an
        // empty string as they stand.
        setState(SetSelectedCountryAction(1,"",selectedCountryName))
        setState(ClearLeaderBoardAction)
        // Mavericks runs withState blocks after pending setState reducers, so the loader sees the
        // default country and the cleared board.
        withState(LoadLeaderBoardAction(this))
    }

    /**
     * Stores the chosen country and clears the board, then fills it with what [fetch] returns.
     */
    fun selectCountry(countryCode: String, countryName: String, fetch: suspend () -> List<LeaderBoardListData>?) {
        setState { copy(selectedCountryCode = countryCode, selectedCountryName = countryName) }
        setState(ClearLeaderBoardAction)
        // Wrapping execute in withState queues the fetch behind the two setState calls above, so a
        // result cannot land before the clear.
        withState { fetch.execute(Dispatchers.IO, reducer = BoardUpdateAction) }
    }

    /** Fills the board with what [fetch] returns. */
    fun loadLeaderBoard(fetch: suspend () -> List<LeaderBoardListData>?) {
        // Leaves the current board and selection as they are before fetching, so BoardUpdateAction
        // alone decides how the result combines with existing rows.
        fetch.execute(Dispatchers.IO, reducer = BoardUpdateAction)
    }

    /** Clears the board, then loads it again for the selected country. */
    fun refresh() {
        setState(ClearLeaderBoardAction)
        // Runs after the clear for the same withState ordering reason as in init.
        withState(LoadLeaderBoardAction(this))
    }

    companion object : MavericksViewModelFactory<StreakLeaderBoardViewModel, StreakLeaderBoardState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: StreakLeaderBoardState
        ): StreakLeaderBoardViewModel {
            val componentHolder = viewModelContext.activity
            val apiCalls: TorleLioApiService by componentHolder.inject()
            return StreakLeaderBoardViewModel(state, apiCalls)
        }

    }
}
