package app.inappbrowser.state

import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * Copies the stored in-app browser blocking switch status into the state.
 */
data object SharedPrefStatusState : (InAppBrowserBlockingState) -> InAppBrowserBlockingState {
    override fun invoke(
        state: InAppBrowserBlockingState
    ): InAppBrowserBlockingState {
        // The stored value is read each time this runs, so a later call picks up a changed switch.
        return state.copy(
            inAppAllBrowseBlockSwitchStatus = TorleLioAppSharePref.IN_APP_BROWSER_BLOCKING_SWITCH_STATUS
        )
    }
}
