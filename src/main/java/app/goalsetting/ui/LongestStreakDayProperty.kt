package app.goalsetting.ui

import goalsetting.GoalSettingPageState

/**
 * Reads only longestStreakDay, so callers can observe that one state field.
 */
object LongestStreakDayProperty {
  fun get(state: GoalSettingPageState): String {
    return state.longestStreakDay
  }
}
