package org.syretec.torlelio.features.streakInfo.setGoalPage

import belderel.TorleLioApiService
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import org.koin.android.ext.android.inject
import app.setgoal.AppContextHolder
import app.setgoal.SetGoalState

/**
 * Loads the goal lists and preset values for the set-goal screen into SetGoalState.
 */
class SetGoalViewModel(
    initialState: SetGoalState,
    private val repository: AppContextHolder,
    val apiCalls: TorleLioApiService
) : MavericksViewModel<SetGoalState>(initialState) {

    /**
     * Five independent loads start together. Each execute sets its field to Loading, then Success
     * or Fail, so the fields can resolve in any order.
     */
    init {
        suspend { repository.getFirstList() }.execute { copy(firstList = it) }

        suspend { repository.getSecondList() }.execute { copy(secondList = it) }

        suspend { repository.getThirdList() }.execute { copy(thirdList = it) }

        suspend { repository.getFourthList() }.execute { copy(fourthList = it) }

        suspend { repository.getPresetValues() }.execute { copy(presetValues = it) }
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
