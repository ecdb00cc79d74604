package app.setgoal

import b3.b_2

object SetFirstListUpdater : (SetGoalState, b_2<List<String>>) -> SetGoalState {
    /**
     * Returns a new state in which only ageList is replaced by value.
     */
    override fun invoke(old: SetGoalState, value: b_2<List<String>>): SetGoalState = old.copy(ageList = value)
}
