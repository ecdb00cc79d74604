/*
 * Provides the blocking page's Compose content, wrapped in the accent switcher with a light theme.
 */
package app.inappbrowser.state

import androidx.compose.runtime.Composable
import app.blocking.ui.InAppBrowserBlockingScreen
import app.theme2.AccentSwitcher

internal object InAppBrowserBlockingComposables {
    /**
     * blockerPageContent is declared below but read only when this lambda runs, after the object
     * is initialised.
     */
    val fragmentContent: (@Composable () -> Unit) = {
        AccentSwitcher.renderAccentSwitcher(
            darkTheme = false,
            content = blockerPageContent,
        )
    }

    val blockerPageContent: (@Composable () -> Unit) = {
        InAppBrowserBlockingScreen()
    }

}
