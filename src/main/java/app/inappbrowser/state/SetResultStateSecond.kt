/*
 * Reducer that stores the loaded tab labels, at any Async stage, as the picker's tag list.
 */
package app.inappbrowser.state

import com.airbnb.mvrx.Async

object SetResultStateSecond : (InAppBrowserBlockingState, Async<List<String>>) -> InAppBrowserBlockingState {
    override fun invoke(it: InAppBrowserBlockingState, result: Async<List<String>>): InAppBrowserBlockingState = it.copy(selectAppPageTagList = result)
}
