/*
 * Reducer that copies its constructor value into selectedTabIndex and keeps every other state
 * field as it was.
 */
package app.inappbrowser.state

/**
 * Sets the selected tab index
 */
class SetStateValue(val value: Int) : (InAppBrowserBlockingState) -> InAppBrowserBlockingState {
    override fun invoke(currentState: InAppBrowserBlockingState): InAppBrowserBlockingState {
        return currentState.copy(selectedTabIndex = value)
    }
}
