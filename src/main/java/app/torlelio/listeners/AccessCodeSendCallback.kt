/*
 * Handles the reply to an access-code request sent from the account settings screen: it restores
 * the progress bar and amount row, then shows either a confirmation or the error message in an
 * alert.
 */
package app.torlelio.listeners

import app.blocker.prompts.CommonUtils
import app.blocker.prompts.DialogHelper
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.MyAccountSettingActivity

/**
 * Callback for handling the result of the access code send operation.
 */
class AccessCodeSendCallback(
    private val hostActivity: MyAccountSettingActivity,
    private val requestType: String,
    private val requestName: String
) : (String, Boolean) -> Unit {
    override fun invoke(message: String, isSuccess: Boolean) {
        // Runs before the try block, so the views are restored even if showing the dialog fails;
        // true here pairs with the false passed just before the request in
        // AccountSettingToggleHandler.
        CommonUtils.toggleViewState(
            null,
            hostActivity.binding.progressBar,
            true,
            hostActivity.binding.amountRow
        )
        try {
            if (isSuccess) {
                // With requestType "A" and requestName "B" the title is "A: B".
                val dialogTitle =
                    "$requestType: $requestName"
                DialogHelper.showAlert(
                    hostActivity,
                    dialogTitle,
                    hostActivity.getString(R.string.accessCodeHasBeenSent_short)
                )
            } else {
                DialogHelper.showAlert(
                    hostActivity,
                    hostActivity.getString(R.string.oops),
                    message
                )
            }
        } catch (e: Exception) {
            // Exceptions from the try block are only logged, not rethrown to the caller.
            AppLogger.logException(e)
        }
    }
}
