/*
 * Stores the best-streak result in state as is, including loading and failure.
 */
package app.streakinfo

import com.airbnb.mvrx.Async

object SetBestStreakCountReducer {

    operator fun invoke(state: StreakInfoState, result: Async<Long>) =
        state.copy(bestStreakCount = result)

}
