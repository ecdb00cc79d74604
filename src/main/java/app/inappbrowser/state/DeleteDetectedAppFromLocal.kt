package app.inappbrowser.state

import kotlinx.coroutines.Dispatchers
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel

class DeleteDetectedAppFromLocal(
    private val viewModel: InAppBrowserBlockingViewModel,
    private val app: AppsDataModel
) {
    suspend fun execute() {

        // Deletes before the reload below, so the reloaded list no longer contains this package.
        InAppBrowserBlockingDatabaseManager.deleteFromLocalDb(app.packageName)

        // Reload the detected apps so the removed one leaves the list
        viewModel.reloadDetectedApps()
    }
}
