/*
 * Moves the set-goal flow one step forward from the state's current screen, then hands that step
 * to the view model through a kind-0 dispatcher.
 */
package app.setgoal

import goalsteps.SetGoalStep
import org.syretec.torlelio.features.streakInfo.setGoalPage.SetGoalViewModel

class AdvanceStepAction(val viewModel: SetGoalViewModel) : (SetGoalState) -> Unit {
    override fun invoke(state: SetGoalState) {
        // GOAL_SET_COMPLETE and any other step wrap back to START_PAGE.
        val next = when (state.selectedScreen) {
            SetGoalStep.START_PAGE -> SetGoalStep.SET_GOAL
            SetGoalStep.SET_GOAL -> SetGoalStep.GOAL_SET_COMPLETE
            else -> SetGoalStep.START_PAGE
        }
        viewModel.updateState(StateOrSelectionDispatcher(0, next))
    }
}
