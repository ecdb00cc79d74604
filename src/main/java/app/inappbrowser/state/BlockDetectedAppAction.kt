/*
 * Blocks a detected app by launching two coroutines on Dispatchers.Default in the view model's
 * scope: one inserts the app's full details, the other deletes it from the detected apps.
 */
package app.inappbrowser.state

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel

class BlockDetectedAppAction(val viewModel: InAppBrowserBlockingViewModel, val appsDataModel: AppsDataModel
) {

    fun blockDetectedApp() {
        val vewModelDispatcher = Dispatchers.Default
        viewModel.viewModelScope.launch(vewModelDispatcher){
            viewModel.insertNewAppByFullDetails(appsDataModel)
        }


        // The two launches are not ordered, so this delete may finish before the insert.
        viewModel.viewModelScope.launch(vewModelDispatcher){
            viewModel.deleteDetectedAppFromLocal(appsDataModel)
        }

    }



}
