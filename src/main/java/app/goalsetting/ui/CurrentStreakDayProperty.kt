/*
 * Reads the current streak day text straight from the page state.
 */
package app.goalsetting.ui

import goalsetting.GoalSettingPageState

object CurrentStreakDayProperty {
  fun get(state: GoalSettingPageState): String {
    return state.currentStreakDay
  }
}
