/*
 * Reducer that stores a load result, at any Async stage, as the state's all-apps list.
 */
package app.inappbrowser.state

import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel

object SetResultStateEight : (InAppBrowserBlockingState, Async<List<AppsDataModel>>) -> InAppBrowserBlockingState {
    override fun invoke(it: InAppBrowserBlockingState, result: Async<List<AppsDataModel>>): InAppBrowserBlockingState = it.copy(allAppsList = result)
}
