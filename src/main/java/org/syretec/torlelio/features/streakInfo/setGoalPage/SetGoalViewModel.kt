package org.syretec.torlelio.features.streakInfo.setGoalPage

import belderel.TorleLioApiService
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import org.koin.android.ext.android.inject
import app.setgoal.AdvanceStepAction
import app.setgoal.AppContextHolder
import app.setgoal.DayCountLoader
import app.setgoal.DayNumbersLoader
import app.setgoal.GoalSettingSuccessToast
import app.setgoal.PresetValuesLoader
import app.setgoal.ResourceLabelsLoader
import app.setgoal.SetBooleanStateUpdater
import app.setgoal.SetFirstListUpdater
import app.setgoal.SetFourthListUpdater
import app.setgoal.SetGoalCompletion
import app.setgoal.SetGoalState
import app.setgoal.SetGoalStateCopier
import app.setgoal.SetIntStateUpdater
import app.setgoal.SetSecondListUpdater
import app.setgoal.SetThirdListUpdater
import app.setgoal.StateOrSelectionDispatcher
import app.setgoal.StringOptionsLoader
import app.blocker.prompts.CommonUtils
import goalsteps.SetGoalStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.torlelio.features.streakInfo.goalSetting.data.GetUserGoalListDisplayData
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * Loads the goal lists and preset values for the set-goal screen into SetGoalState.
 */
class SetGoalViewModel(
    initialState: SetGoalState,
    val repository: AppContextHolder,
    val apiCalls: TorleLioApiService
) : MavericksViewModel<SetGoalState>(initialState) {

    /**
     * Five independent loads start together. Each execute sets its field to Loading, then Success
     * or Fail, so the fields can resolve in any order.
     */
    init {
        suspend { ResourceLabelsLoader(this).load() }.execute { SetFirstListUpdater(this, it) }

        suspend { StringOptionsLoader(this).load() }.execute { SetSecondListUpdater(this, it) }

        suspend { DayNumbersLoader(this).load() }.execute { SetThirdListUpdater(this, it) }

        suspend { DayCountLoader(this).load() }.execute { SetFourthListUpdater(this, it) }

        suspend { PresetValuesLoader(this).load() }.execute { SetGoalStateCopier(this, it) }
    }

    /** Applies [reducer] to the state. */
    fun updateState(reducer: (SetGoalState) -> SetGoalState) = setState(reducer)

    /** Applies a reducer typed loosely, such as StateOrSelectionDispatcher of kind 0. */
    @JvmName("updateStateAny")
    fun updateState(reducer: (Any?) -> Any?) = setState { reducer(this) as SetGoalState }

    /** Moves from the start page to choosing the number of days. */
    fun openGoalDaySelection() = withState(AdvanceStepAction(this))

    /** Opens the choice of days straight away, after a reached or a failed goal. */
    fun openSetGoal() = updateState(StateOrSelectionDispatcher(0, SetGoalStep.SET_GOAL))

    /** Keeps the number of days picked as the goal. */
    fun selectAbsistence(days: Int) = setState(SetIntStateUpdater(days))

    /** Sends the picked goal; SetGoalCompletion moves on when the server took it. */
    fun saveGoal() {
        setState(SetBooleanStateUpdater(true))
        withState { state ->
            viewModelScope.launch(Dispatchers.IO) { SetGoalCompletion(this@SetGoalViewModel, state) }
        }
    }

    /**
     * Keeps the goal just saved as the current one, confirms it with a toast, then runs [advance]
     * to show the next page.
     */
    fun goalSaved(advance: AdvanceStepAction) = withState { state ->
        TorleLioAppSharePref.GOAL_SETTING_CURRENT_DATA = CommonUtils.toJson(
            GetUserGoalListDisplayData(
                totalGoalDays = state.absistence,
                achievedGoalDays = 0,
                startTimeInLocal = System.currentTimeMillis(),
                goalStatus = "active"
            )
        )
        viewModelScope.launch(Dispatchers.Main) { GoalSettingSuccessToast() }
        advance(state)
    }


    companion object : MavericksViewModelFactory<SetGoalViewModel, SetGoalState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: SetGoalState
        ): SetGoalViewModel {
            // Each view model gets a new holder. The API service comes from the activity's Koin
            // scope and is resolved when first read below.
            val repository = AppContextHolder()
            val apiCalls: TorleLioApiService by viewModelContext.activity.inject()
            return SetGoalViewModel(
                initialState = state,
                repository = repository,
                apiCalls = apiCalls
            )
        }
    }
}
