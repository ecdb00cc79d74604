/*
 * Reducer that sets requestedApData to null, discarding the request that RequestedApState stored.
 */
package app.inappbrowser.state

data object ResetState: (InAppBrowserBlockingState) -> InAppBrowserBlockingState {
    override fun invoke(state: InAppBrowserBlockingState): InAppBrowserBlockingState {
        return state.copy(
            requestedApData = null
        )
    }
}
