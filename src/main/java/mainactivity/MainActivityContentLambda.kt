/*
 * Composable function object that renders the main screen for the given activity when invoked.
 */
package mainactivity

import androidx.compose.runtime.Composable
import app.mainactivity.ui.MainActivityScreen
import org.syretec.torlelio.features.mainActivityPage.MainActivity

class MainActivityContentLambda(val activity: MainActivity) {
    @Composable
    operator fun invoke() {
        MainActivityScreen(activity)
    }
}
