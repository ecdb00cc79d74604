package app.splashscreen

import androidx.compose.runtime.Composable

/**
 * The splash screen's content in the app's theme.
 */
@Composable
fun SplashScreenContent() {
    ComposableSingletons.themedContent()
}
