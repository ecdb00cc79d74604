/*
 * Composable lambdas for the goal setting page: pageContent passes defaultContent, which draws
 * GoalSettingScreen, to renderAccentSwitcher with darkTheme false.
 */
package goalsetting

import androidx.compose.runtime.Composable
import app.goalsetting.ui.GoalSettingScreen
import app.theme2.AccentSwitcher.renderAccentSwitcher

object GoalSettingComposables {
    val defaultContent = @Composable {
        GoalSettingScreen()
    }

    val pageContent = @Composable {
        renderAccentSwitcher(
            darkTheme = false,
            null,
            content = defaultContent,
        )
    }
}
