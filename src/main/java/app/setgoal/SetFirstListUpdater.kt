/*
 * Stateless reducer that copies the state and replaces only ageList with the given async value.
 */
package app.setgoal

import com.airbnb.mvrx.Async

object SetFirstListUpdater : (SetGoalState, Async<List<String>>) -> SetGoalState {
    override fun invoke(old: SetGoalState, value: Async<List<String>>): SetGoalState = old.copy(ageList = value)
}
