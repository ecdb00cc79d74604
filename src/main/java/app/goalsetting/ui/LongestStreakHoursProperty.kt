package app.goalsetting.ui

import goalsetting.GoalSettingPageState

/**
 * Reads only longestStreakHours, so callers can observe that one state field.
 */
object LongestStreakHoursProperty {
  fun get(state: GoalSettingPageState): String {
    return state.longestStreakHours
  }
}
