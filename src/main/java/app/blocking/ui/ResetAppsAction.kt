/*
 * Callback with no arguments that asks the view model to clear its stored request result.
 */
package app.blocking.ui

import app.inappbrowser.state.SetNoneStatusState
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel

internal class ResetAppsAction (
    private val viewModel: InAppBrowserBlockingViewModel
) : () -> Unit {
    
    override fun invoke() {
        viewModel.clearRequestResult()
    }
}
