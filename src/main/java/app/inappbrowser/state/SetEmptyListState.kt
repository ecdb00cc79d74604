/*
 * Reducer that sets the user-added apps list to a successful, empty list.
 */
package app.inappbrowser.state

import com.airbnb.mvrx.Success

object SetEmptyListState : (InAppBrowserBlockingState) -> InAppBrowserBlockingState {
    override fun invoke(it: InAppBrowserBlockingState): InAppBrowserBlockingState = it.copy(allUserAddedAppsList = Success(emptyList()))
}
