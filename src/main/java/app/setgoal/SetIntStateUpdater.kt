package app.setgoal

class SetIntStateUpdater(val value: Int) : (SetGoalState) -> SetGoalState {
    /**
     * Value is fixed at construction; applying it replaces only absistence.
     */
    override fun invoke(state: SetGoalState): SetGoalState = state.copy(absistence = value)
}
