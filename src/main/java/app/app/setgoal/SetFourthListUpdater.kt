package app.setgoal

import b3.b_2

object SetFourthListUpdater:(SetGoalState, b_2<List<String>>)->SetGoalState {
    override fun invoke(old: SetGoalState, value: b_2<List<String>>): SetGoalState {
        // Returns a new state in which only fourthList is replaced by value.
        return old.copy(fourthList = value)
    }
}
