package app.setgoal

class SetIntStateUpdater(val value: Int) : (SetGoalState) -> SetGoalState {
    /**
     * Value is fixed at construction; applying it replaces only selectedValue.
     */
    override fun invoke(state: SetGoalState): SetGoalState = state.copy(selectedValue = value)
}
