/*
 * Composable callable that renders GoalSettingScreen with no arguments.
 */
package app.goalsetting.ui

import androidx.compose.runtime.Composable

/**
 * Renders GoalSettingScreen.
 */
class StreakScreenWrapper {
  @Composable
  operator fun invoke() {
    GoalSettingScreen()
  }
}
