/*
 * Click handler, shaped as () -> Unit, that starts the launch flow for one detected app. Each
 * invoke starts a new coroutine and returns at once, without waiting for it to finish.
 */
package app.blocking.ui

import app.inappbrowser.state.LaunchDetectedAppAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel

class LaunchAppAction(
    private val viewModel: InAppBrowserBlockingViewModel,
    private val app: AppsDataModel
) : () -> Unit {
        override fun invoke() {
            // Runs LaunchDetectedAppAction for this app in the view model's scope on
            // Dispatchers.IO.
            viewModel.viewModelScope.launch(Dispatchers.IO, block = LaunchDetectedAppAction(viewModel, app))
        }
    }
