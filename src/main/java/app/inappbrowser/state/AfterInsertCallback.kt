package app.inappbrowser.state

import logging.AppLogger
import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel

/**
 * Runs once the word action is stored: resets the list state and reloads the user-added apps.
 */
class AfterInsertCallback(private val viewModel: InAppBrowserBlockingViewModel) : (Boolean) -> Unit {

    /**
     * The Boolean result is never checked, and the list reloads even when the reset fails.
     */
    override fun invoke(p1: Boolean) {
        try {

            viewModel.showEmptyUserAddedList()

        } catch (ex: Exception) {

            AppLogger.logError(ex)
        }
        viewModel.getUserAddedList()
    }
}
