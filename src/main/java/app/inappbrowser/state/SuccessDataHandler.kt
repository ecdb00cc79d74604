/*
 * Receives the result pair of a partner request and passes it to the view model to be stored in
 * state.
 */
package app.inappbrowser.state

import logging.AppLogger
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel

class SuccessDataHandler(private val viewModel: InAppBrowserBlockingViewModel): (Pair<String, String>) -> Unit {
    override fun invoke(p1: Pair<String, String>) {
        // An exception thrown while storing the result is logged and swallowed, so it never
        // reaches the request launcher.
        try {
            viewModel.setRequestResult(p1)
        } catch (ex: Exception) {

            AppLogger.logError(ex)
        }
    }

}
