/*
 * Carries out one kind of request: it either switches off in-app browser blocking in shared
 * preferences and refreshes the view model, or deletes the requested app in a background
 * coroutine.
 */
package app.blocking.ui

import app.inappbrowser.state.DeleteFromLocalDbAndFirebase
import app.inappbrowser.state.SharedPrefStatusState
import blocker.BlockerAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel
import org.syretec.torlelio.features.inAppBrowserBlocking.data.RequestedApDataModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

// Runs the confirmed request: turns off in-app browser blocking or deletes the requested app.
class RequestedItemAction(
    private val requestedApData: RequestedApDataModel?,
    private val viewModel: InAppBrowserBlockingViewModel
) : Function0<Unit> {
    override fun invoke() {
        // A null data model, or any other kind of request, reaches the else branch and is only
        // logged.
        when (requestedApData?.requestedItem) {
            BlockerAction.ALL_IN_APP_BROWSER_BLOCKING_SWITCH -> {
                TorleLioAppSharePref.IN_APP_BROWSER_BLOCKING_SWITCH_STATUS = false
                viewModel.refreshSwitchStatus()
            }

            BlockerAction.APP_DELETE -> {
                // If no delete request is attached, nothing is launched.
                requestedApData?.allInAppDeleteAppRequest?.let {
                    // Uses the IO dispatcher in viewModelScope, so the delete stays off the main
                    // thread and is cancelled along with the view model.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        DeleteFromLocalDbAndFirebase(viewModel,it).execute(this)
                    }

                }
            }

            else -> {
                AppLogger.log( "requestedItem==>>not found")

            }
        }

    }
}
