/*
 * Returns a copy of SetGoalState with absistenceList replaced by the given Async, leaving all
 * other fields unchanged.
 */
package app.setgoal

import com.airbnb.mvrx.Async

object SetGoalStateCopier :
    Function2<SetGoalState, Async<List<Int>>, SetGoalState> {

    override fun invoke(
        value: SetGoalState,
        p2: Async<List<Int>>
    ): SetGoalState {
        return value.copy(
            absistenceList =
                p2
        )
    }
}
