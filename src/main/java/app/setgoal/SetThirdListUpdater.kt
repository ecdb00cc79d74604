package app.setgoal

import com.airbnb.mvrx.Async

object SetThirdListUpdater : (SetGoalState, Async<List<String>>) -> SetGoalState {
    /**
     * Returns a new state in which only sinceWatchingPornList is replaced by value.
     */
    override fun invoke(old: SetGoalState, value: Async<List<String>>): SetGoalState = old.copy(sinceWatchingPornList = value)
}
