/*
 * Stateless reducer that copies the state and replaces only genderList with the given async value.
 */
package app.setgoal

import com.airbnb.mvrx.Async

object SetSecondListUpdater : (SetGoalState, Async<List<String>>) -> SetGoalState {
    override fun invoke(old: SetGoalState, value: Async<List<String>>): SetGoalState = old.copy(genderList = value)
}
