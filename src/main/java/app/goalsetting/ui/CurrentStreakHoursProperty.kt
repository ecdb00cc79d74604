/*
 * Reads the current streak hours text straight from the page state.
 */
package app.goalsetting.ui

import goalsetting.GoalSettingPageState

object CurrentStreakHoursProperty {
  fun get(state: GoalSettingPageState): String {
    return state.currentStreakHours
  }
}
