/*
 * Sets the start button label to the start-new-streak string resource and leaves every other state
 * field unchanged.
 */
package app.streakinfo

import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

object SetNetworkCallStatusReducer {

    operator fun invoke(state: StreakInfoState) =
        state.copy(startStreakButtonText = BlockerApplication.context().getString(R.string.start_new_streak))

}
