/*
 * Stores the current-streak result in state as is, whatever its phase.
 */
package app.streakinfo

import com.airbnb.mvrx.Async

object SetCurrentStreakCountReducer {

    operator fun invoke(state: StreakInfoState, result: Async<Long>) =
        state.copy(currentStreakCount = result)

}
