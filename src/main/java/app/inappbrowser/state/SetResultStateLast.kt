/*
 * Reducer that stores a search result, the matched apps paired with their query, as the
 * searched-apps list.
 */
package app.inappbrowser.state

import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel

object SetResultStateLast : (InAppBrowserBlockingState, Async<Pair<List<AppsDataModel>, String>>) -> InAppBrowserBlockingState {
    override fun invoke(it: InAppBrowserBlockingState, result: Async<Pair<List<AppsDataModel>, String>>): InAppBrowserBlockingState = it.copy(allAppsSearchedList = result)
}
