/*
 * Reducer that returns the approve/reject verification message to Uninitialized, as if no request
 * had run.
 */
package app.inappbrowser.state

data object SetNoneStatusState : (InAppBrowserBlockingState) -> InAppBrowserBlockingState {
    override fun invoke(
        state: InAppBrowserBlockingState
    ): InAppBrowserBlockingState {
        return state.copy(networkMessageApproveRejectVerification = com.airbnb.mvrx.Uninitialized)
    }
}
