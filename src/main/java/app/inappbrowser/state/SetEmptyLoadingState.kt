/*
 * Reducer that sets the approve/reject verification message to Loading with no prior value,
 * keeping other fields.
 */
package app.inappbrowser.state

data object SetEmptyLoadingState: (InAppBrowserBlockingState) -> InAppBrowserBlockingState {
    override fun invoke(
        state: InAppBrowserBlockingState
    ): InAppBrowserBlockingState {
        return state.copy(networkMessageApproveRejectVerification = com.airbnb.mvrx.Loading(null))
    }
}
