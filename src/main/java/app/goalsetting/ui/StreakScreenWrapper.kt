package app.goalsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart lambda that calls GoalSettingScreen again with the saved flags. OR-ing bit 0 marks the
 * call as forced, so it is not skipped.
 */
class StreakScreenWrapper(private val flags: Int) : (Composer, Int) -> Unit {
  override fun invoke(it: Composer, int: Int) {
    GoalSettingScreen(updateChangedFlags(flags or 0b0001), it)
  }
}
