/*
 * Holds a state function that copies the state and sets the weekday-page redirect flag only when
 * the launch arguments' openFrom equals 1.
 */
package org.syretec.torlelio.features.streakInfo.streakInfoMain

import app.streakinfo.StreakInfoState

class StreakInfoStateReducer(
    private val args:StreakInfoFragment.MyArgs
) : (StreakInfoState) -> StreakInfoState {
    override fun invoke(state: StreakInfoState):StreakInfoState {
        return state.copy(isRedirectToAccountAbilityWeekdaySetPage = args.openFrom == 1)
    }
}
