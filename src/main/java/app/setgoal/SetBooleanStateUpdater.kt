/*
 * Copies the state with isLoading set to the value fixed at construction.
 */
package app.setgoal

class SetBooleanStateUpdater(val value: Boolean) : (SetGoalState) -> SetGoalState {
    override fun invoke(state: SetGoalState): SetGoalState = state.copy(isLoading = value)
}
