/*
 * Drives the streak info screen's state. On creation it starts three background loads for the chat
 * name card, the best streak and the current streak, each folded into state by its own reducer. It
 * then reads the local daily list to choose the button state. Launch arguments are applied later
 * through setMyArgs, and the factory builds the model with an injected API service.
 */
package org.syretec.torlelio.features.streakInfo.streakInfoMain

import belderel.TorleLioApiService
import androidx.fragment.app.Fragment
import app.pelmera.PelmeRaFragment
import app.streak.leaderboard.StreakLeaderBoardFragment
import goalsetting.GoalSettingPageFragment
import app.blocker.prompts.CommonUtils
import app.streakinfo.ChatNameCardVisibilityAction
import app.streakinfo.SetBestStreakCountAction
import app.streakinfo.SetBestStreakCountReducer
import app.streakinfo.SetChatUserNameCardReducer
import app.streakinfo.SetCurrentStreakCountAction
import app.streakinfo.SetCurrentStreakCountReducer
import app.streakinfo.SetNetworkCallStatusReducer
import app.streakinfo.SetStartStreakButtonTextReducer
import app.streakinfo.StreakInfoState
import kotlinx.coroutines.Dispatchers
import logging.AppLogger
import org.syretec.torlelio.database.base.AppDatabase
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.koin.android.ext.android.inject
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext

class StreakInfoViewModel(
    initialState: StreakInfoState,
    val apiCalls: TorleLioApiService
) :
    MavericksViewModel<StreakInfoState>(initialState) {
    init {
        // Each execute runs its action on the IO dispatcher and calls the reducer with the loading
        // result, then with the success or failure result. The three loads run independently, so
        // the order in which they arrive is not fixed.
        suspend { ChatNameCardVisibilityAction(this)() }.execute(Dispatchers.IO) { SetChatUserNameCardReducer(this, it) }
        suspend { SetBestStreakCountAction()() }.execute(Dispatchers.IO) { SetBestStreakCountReducer(this, it) }
        suspend { SetCurrentStreakCountAction()() }.execute(Dispatchers.IO) { SetCurrentStreakCountReducer(this, it) }

        // Stays empty if the database or its dao is null, or if the read throws, since the error
        // is only logged.
        val oldStreakList = ArrayList<Any>()
        try {
            val all = AppDatabase.getInstance()?.daillylistdata()?.getAll()
            if (all != null) {
                AppLogger.beInfo("all==>>$all")
                oldStreakList.addAll(all)
            }
        } catch (e: Exception) {
            AppLogger.beException(e)
        }

        // Example: no stored daily rows and the eligibility flag set gives the start-streak button
        // text. Any stored row, or the flag unset, takes the network call status path instead.
        if (oldStreakList.isEmpty() &&
            TorleLioAppSharePref.ELIGIBAL_FOR_STREAK_DATE_SET
        ) {
            setState { SetStartStreakButtonTextReducer(this) }
        } else {
            setState { SetNetworkCallStatusReducer(this) }
        }

        CommonUtils.setWidgetEnabled()

    }

    /** Keeps the screen's launch arguments in the state. */
    fun setMyArgs(args: StreakInfoFragment.MyArgs) {
        // The reducer recomputes the redirect flag from these arguments, so a later call with
        // other arguments overwrites the earlier value.
        setState(StreakInfoStateReducer(args))
    }

    /** The pages of the tab strip: goal setting, streak history and the leaderboard. */
    fun getFragments(): ArrayList<Fragment> =
        arrayListOf(GoalSettingPageFragment(), PelmeRaFragment(), StreakLeaderBoardFragment())

    companion object : MavericksViewModelFactory<StreakInfoViewModel, StreakInfoState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: StreakInfoState
        ): StreakInfoViewModel {
            val componentHolder = viewModelContext.activity
            // Koin's inject is lazy, so the service is resolved from the activity when the next
            // line first reads it.
            val apiCalls: TorleLioApiService by componentHolder.inject()
            return StreakInfoViewModel(state, apiCalls)
        }

    }
}
