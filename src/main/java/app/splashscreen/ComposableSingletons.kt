/*
 * Holds two fixed composable lambdas: plain screen content and that same content rendered through
 * AccentSwitcher.
 */
package app.splashscreen

import androidx.compose.runtime.Composable
import app.screen.ScreenContent
import app.theme2.AccentSwitcher

object ComposableSingletons {
    val content: @Composable () -> Unit = { ScreenContent() }

    /**
     * Reuses content, so both lambdas draw the same screen.
     */
    val themedContent: @Composable () -> Unit = { AccentSwitcher.renderAccentSwitcher(false, null, content) }
}
