/*
 * Sets the start button label to the reset-today string, which is also the state's default.
 */
package app.streakinfo

import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

object SetStartStreakButtonTextReducer {

    operator fun invoke(state: StreakInfoState) =
        state.copy(startStreakButtonText = BlockerApplication.context().getString(R.string.reset_today))

}
