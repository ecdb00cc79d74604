/*
 * Click handler, shaped as () -> Unit, for one detected app. Each invoke starts a new coroutine
 * that builds a DeleteDetectedAppFromLocal for the app and calls its execute(), then returns
 * without waiting.
 */
package app.blocking.ui

import app.inappbrowser.state.DeleteDetectedAppFromLocal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel

class OpenAppAction(
    private val viewModel: InAppBrowserBlockingViewModel,
    private val app: AppsDataModel
) : () -> Unit {
        override fun invoke() {
            // Runs DeleteDetectedAppFromLocal for this app in the view model's scope on
            // Dispatchers.IO.
            viewModel.viewModelScope.launch(Dispatchers.IO) { DeleteDetectedAppFromLocal(viewModel, app).execute() }
        }
    }
