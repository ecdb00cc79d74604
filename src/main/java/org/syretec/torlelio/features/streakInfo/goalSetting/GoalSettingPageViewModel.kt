/*
 * Builds the goal-setting page state from the user JSON stored in shared preferences, turning the
 * current and longest streaks into a day label and an hour-minute label. Loading runs once when
 * the view model is created, and calling loadStreakData repeats it. A relapse resets the page
 * state and runs a reset job on the IO dispatcher. The job's async result is reduced into
 * isRelapseLoading, and clearRelapseStatus later sets it back to Uninitialized.
 */
package org.syretec.torlelio.features.streakInfo.goalSetting

import belderel.TorleLioApiCalls
import belderel.TorleLioApiService
import app.blocker.prompts.CommonUtils.fromJson
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import goalsetting.GoalSettingPageState
import goalsetting.RelapseResetJob
import goalsetting.ResetStateReducer
import goalsetting.SetRelapseLoadingReducer
import kotlinx.coroutines.Dispatchers
import org.syretec.torlelio.model.TorleLioUserDataObj
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref.GET_ANDROID_USER_API_DATA
import org.joda.time.DateTime
import org.koin.android.ext.android.inject

class GoalSettingPageViewModel(
    initialState: GoalSettingPageState,
    val apiCalls : TorleLioApiService,
    val torleLioApiCalls: TorleLioApiCalls
) : MavericksViewModel<GoalSettingPageState>(initialState) {

    init {
        loadStreakData()
    }

    /**
     * This runs synchronously, so isLoading is true only between the first and last setState. A
     * missing user or streak leaves the matching labels unchanged.
     */
    fun loadStreakData() {
        setState { copy(isLoading = true) }

        val data = GET_ANDROID_USER_API_DATA.fromJson<TorleLioUserDataObj>()
        data?.currentStreak?.let { streak ->

            // time elapsed since the streak started
            val millis = DateTime().minus(streak.startTime ?: DateTime().millis).millis
            val time = millis / 1000
            val minute = time / 60
            val hour = minute / 60
            val day = hour / 24
            // Example: 93,784,000 ms gives 93784 s, 1563 min, 26 h and 1 day, so the string is
            // 1:2:3:4. That yields 1d and 2h 3m, and the seconds part is dropped.
            val mDuration = "$day:${hour % 24}:${minute % 60}:${time % 60}"
            val splitTime = mDuration.split(":")
            val mDay = splitTime[0] + "d"
            val mHour = splitTime[1] + "h" + " " + splitTime[2] + "m"

            setState { copy(currentStreakDay = mDay,currentStreakHours = mHour)  }
        }

        GET_ANDROID_USER_API_DATA.fromJson<TorleLioUserDataObj>()?.longestStreak?.let { streak ->
            val millis = streak.endTime?.minus(streak.startTime ?: 0L) ?: 0L
            val time = millis / 1000
            val minute = time / 60
            val hour = minute / 60
            val day = hour / 24
            val mDuration = "$day:${hour % 24}:${minute % 60}:${time % 60}"
            val splitTime = mDuration.split(":")

            val mDay = splitTime[0] + "d"
            val mHour = splitTime[1] + "h" + " " + splitTime[2] + "m"

            setState { copy(longestStreakDay = mDay,longestStreakHours = mHour)}
        }

        setState { copy(isLoading = false) }

    }

    /**
     * Resets the page state, then sends the relapse reset on the IO dispatcher; its result goes
     * to isRelapseLoading.
     */
    fun relapse() {
        setState(ResetStateReducer)
        // execute emits Loading and then Success or Fail, and passes each to
        // SetRelapseLoadingReducer. The job receives this view model.
        suspend { RelapseResetJob(this)() }.execute(Dispatchers.IO, reducer = SetRelapseLoadingReducer)
    }


    /** Puts the relapse status back to Uninitialized once its result has been handled. */
    fun clearRelapseStatus() {
        setState { copy(isRelapseLoading = Uninitialized) }
    }

    companion object : MavericksViewModelFactory<GoalSettingPageViewModel, GoalSettingPageState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: GoalSettingPageState
        ): GoalSettingPageViewModel {
            val apiCalls: TorleLioApiService by viewModelContext.activity.inject()
            val torleLioApiCalls: TorleLioApiCalls by viewModelContext.activity.inject()
            return GoalSettingPageViewModel(
                state,
                apiCalls = apiCalls,
                torleLioApiCalls = torleLioApiCalls
            )
        }

    }

}
