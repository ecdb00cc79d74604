/*
 * Handles picking an app in the add dialog. It starts an insert coroutine for that app in the view
 * model's scope, then closes the dialog by clearing the same flag that AddButtonClickAction sets.
 */
package app.blocking.ui

import androidx.compose.runtime.MutableState
import app.inappbrowser.state.InsertAppCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel

internal class AppSelectedAction (
    private val showAddDialog: MutableState<Boolean>,
    private val viewModel: InAppBrowserBlockingViewModel
) : (AppsDataModel) -> Unit {
    
    override operator fun invoke(app: AppsDataModel) {
        // The coroutine runs on Dispatchers.IO, which keeps the insert off the main thread, and
        // launch returns at once.
        viewModel.viewModelScope.launch(
            context = Dispatchers.IO,
            block = InsertAppCoroutine (
                continuation = null,
                viewModel = viewModel,
                app = app
            )
        )
        // The dialog closes right away, without waiting for the insert to finish.
        showAddDialog.value = false
    }
}
