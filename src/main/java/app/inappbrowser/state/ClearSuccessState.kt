/*
 * Reducer that marks the user-added app list as Loading with no previous value and keeps the other
 * fields.
 */
package app.inappbrowser.state

data object ClearSuccessState : (InAppBrowserBlockingState) -> InAppBrowserBlockingState {
    override fun invoke(
        state: InAppBrowserBlockingState
    ): InAppBrowserBlockingState {
        return state.copy(allUserAddedAppsList = com.airbnb.mvrx.Loading(null))
    }
}
