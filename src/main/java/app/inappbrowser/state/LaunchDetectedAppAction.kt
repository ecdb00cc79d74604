package app.inappbrowser.state

import kotlinx.coroutines.CoroutineScope
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel

/** Blocks a detected app's built-in browser: it joins the user's apps and leaves the detected ones. */
class LaunchDetectedAppAction(
    private val viewModel: InAppBrowserBlockingViewModel,
    private val app: AppsDataModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BlockDetectedAppAction(viewModel, app).blockDetectedApp()
    }
}
