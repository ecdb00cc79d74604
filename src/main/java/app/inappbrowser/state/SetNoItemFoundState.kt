/*
 * Reducer that resets the user-added apps list to Uninitialized, its not-yet-requested state.
 */
package app.inappbrowser.state

import com.airbnb.mvrx.Uninitialized

object SetNoItemFoundState : (InAppBrowserBlockingState) -> InAppBrowserBlockingState {
    override fun invoke(it: InAppBrowserBlockingState): InAppBrowserBlockingState = it.copy(allUserAddedAppsList = Uninitialized)
}
