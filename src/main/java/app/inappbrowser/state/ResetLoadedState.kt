/*
 * Reducer that sets the user-added app list to a successful empty list, dropping any loaded
 * entries.
 */
package app.inappbrowser.state

data object ResetLoadedState : (InAppBrowserBlockingState) -> InAppBrowserBlockingState {
    override fun invoke(
        state: InAppBrowserBlockingState
    ): InAppBrowserBlockingState {
        return state.copy(allUserAddedAppsList = com.airbnb.mvrx.Success(emptyList()))
    }
}
