/*
 * Reducer that puts a pending request for one app into requestedApData, with the blocking-switch
 * flag set to false and the app attached. ResetState clears this field again.
 */
package app.inappbrowser.state

import blocker.BlockerAction
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel
import org.syretec.torlelio.features.inAppBrowserBlocking.data.RequestedApDataModel

class RequestedApState(private val appData :AppsDataModel):
    (InAppBrowserBlockingState) -> InAppBrowserBlockingState {

    private val requestTypeId = 1006
    private val enabled = false

    override fun invoke(
        state: InAppBrowserBlockingState
    ): InAppBrowserBlockingState {

        // requestTypeId is fixed at 1006, so the comparison with 20 fails and the action is always
        // APP_DELETE.
        val action =
            if (requestTypeId == 20){
                BlockerAction.ALL_IN_APP_BROWSER_BLOCKING_SWITCH
            }else{
                BlockerAction.APP_DELETE
            }
        return state.copy(
            requestedApData = RequestedApDataModel(
                requestedType = "longSentences",
                requestedItem = action,
                allInAppBrowserBlockingSwitch = enabled,
                allInAppDeleteAppRequest = appData
            )
        )
    }
}
