/*
 * Reducer that resets the user-added apps list to Loading, with no value carried.
 */
package app.inappbrowser.state

import com.airbnb.mvrx.Loading

object ClearStateEffect : (InAppBrowserBlockingState) -> InAppBrowserBlockingState {
    override fun invoke(it: InAppBrowserBlockingState): InAppBrowserBlockingState = it.copy(allUserAddedAppsList = Loading(null))
}
