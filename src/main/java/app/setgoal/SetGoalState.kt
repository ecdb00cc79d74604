/*
 * Holds the set-goal flow's Mavericks state: the current step, the option lists loaded
 * asynchronously, the user's picks and a loading flag.
 */
package app.setgoal

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import goalsteps.SetGoalStep

/**
 * Every list starts Uninitialized and every pick null, so the flow begins on START_PAGE with
 * nothing chosen.
 */
data class SetGoalState(
        val selectedScreen : SetGoalStep = SetGoalStep.START_PAGE,
        val ageList : Async<List<String>> = Uninitialized,
        val genderList : Async<List<String>> = Uninitialized,
        val sinceWatchingPornList : Async<List<String>> = Uninitialized,
        val rateYourselfList : Async<List<String>> = Uninitialized,
        val absistenceList : Async<List<Int>> = Uninitialized,
        val age : String? = null,
        val gender : String? = null,
        val sinceWatchingPorn : String? = null,
        val rateYourself : String? = null,
        val absistence : Int? = null,
        val isLoading : Boolean = false
) : MavericksState
