package app.blocking.ui

import app.inappbrowser.state.DeleteDetectedAppFromLocal
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel

class OpenAppAction(
    private val viewModel: InAppBrowserBlockingViewModel,
    private val app: AppsDataModel
) : () -> Unit {
        override fun invoke() {
            // Passes DeleteDetectedAppFromLocal for this app to Y8.h_2.b, along with viewModel.b_5
            // and Y8.Y_2.b.
            Y8.h_2.b(viewModel.b_5, Y8.Y_2.b, null, DeleteDetectedAppFromLocal(null, viewModel, app), 2)
        }
    }
