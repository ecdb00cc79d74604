package app.setgoal

import com.airbnb.mvrx.Async

object SetFourthListUpdater:(SetGoalState, Async<List<String>>)->SetGoalState {
    override fun invoke(old: SetGoalState, value: Async<List<String>>): SetGoalState {
        // Returns a new state in which only rateYourselfList is replaced by value.
        return old.copy(rateYourselfList = value)
    }
}
