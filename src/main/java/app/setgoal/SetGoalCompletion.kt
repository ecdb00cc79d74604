/*
 * Saves the goal held in state.absistence through the view model's API call, then reports the
 * outcome. A successful response tells the view model the goal was saved, passing an
 * AdvanceStepAction. Otherwise, an error toast is launched on the main dispatcher. Either way, the
 * state is then updated with SetBooleanStateUpdater(false).
 */
package app.setgoal

import android.widget.Toast
import app.blocker.prompts.CommonUtils
import app.toast.makeToast
import appcontext.AppContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.streakInfo.setGoalPage.SetGoalViewModel
import org.syretec.torlelio.features.streakInfo.setGoalPage.data.SetUserGoalListData

suspend fun SetGoalCompletion(
    setGoalViewModel: SetGoalViewModel,
    state: SetGoalState
) {

    val service =
        setGoalViewModel.apiCalls

    val user =
        CommonUtils.getCurrentUser()

    // With no current user, an empty uid is sent rather than skipping the request.
    val data =
        user?.uid.orEmpty()

    val request =
        SetUserGoalListData(
            data,
            state.absistence
        )

    // Suspends until the call returns; if it throws, the function exits before the final
    // updateState.
    val saveGoal =
        service.setNewGoal(request)

    val complete =
        saveGoal.response.isSuccessful

    if (complete == true) {
        setGoalViewModel.goalSaved(
            AdvanceStepAction(
                viewModel = setGoalViewModel
            )
        )
    } else {
        // The toast runs in a separate coroutine on Main, so this function continues without
        // waiting for it.
        setGoalViewModel.viewModelScope.launch(Dispatchers.Main) {
            val message = BlockerApplication.getAppContext().getString(
                R.string.goal_setting_error
            )
            makeToast(AppContextProvider.getContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    // Runs after either branch.
    setGoalViewModel.updateState(
        SetBooleanStateUpdater(
            value = false
        )
    )

}
