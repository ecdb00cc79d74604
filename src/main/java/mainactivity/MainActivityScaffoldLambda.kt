package mainactivity

import androidx.compose.runtime.Composable
import app.theme2.AccentSwitcher.renderAccentSwitcher
import org.syretec.torlelio.features.mainActivityPage.MainActivity

class MainActivityScaffoldLambda(val activity: MainActivity) {
    @Composable
    operator fun invoke() {
        // Same skip rule as the content lambda: unchanged input with a skipping composer keeps the
        // previous output.
        renderAccentSwitcher(
            false, null
        ) {
            MainActivityContentLambda(activity)()
        }
    }
}

/**
 * The main screen's Compose content: the bottom navigation in the app theme, reporting taps to
 * the activity.
 */
@Composable
fun MainActivityScaffold(activity: MainActivity) {
    MainActivityScaffoldLambda(activity)()
}
