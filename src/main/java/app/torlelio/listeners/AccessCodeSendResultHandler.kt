/*
 * Handles the reply to a partner access-code request the same way as AccessCodeSendCallback, but
 * its success text also carries a stored value. AccountSettingToggleHandler passes it to
 * apiClient.sendPartnerRequest.
 */
package app.torlelio.listeners

import app.blocker.prompts.CommonUtils
import app.blocker.prompts.DialogHelper
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.MyAccountSettingActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * Logic for processing the result of the access code send operation.
 */
class AccessCodeSendResultHandler(
    private val hostActivity: MyAccountSettingActivity,
    private val requestType: String,
    private val requestName: String
) : (String, Boolean) -> Unit {
    override fun invoke(message: String, isSuccess: Boolean) {
        // Called before the try block, with true, to match the false set before
        // sendPartnerRequest.
        CommonUtils.toggleViewState(
            null,
            hostActivity.binding.progressBar,
            true,
            hostActivity.binding.amountRow
        )
        try {
            if (isSuccess) {
                val dialogTitle =
                    "$requestType: $requestName"
                // The message is the accessCodeHasBeenSent string followed directly by the
                // Base64-decoded FRIENDEMAIL_SECRET preference, with no separator added here; if
                // decoding throws, the catch below logs it and no dialog is shown.
                val successMessage =
                    (hostActivity.getString(R.string.accessCodeHasBeenSent) +
                            CommonUtils.decodeBase64(TorleLioAppSharePref.FRIENDEMAIL_SECRET))
                DialogHelper.showAlert(
                    hostActivity,
                    dialogTitle,
                    successMessage
                )
            } else {
                DialogHelper.showAlert(
                    hostActivity,
                    hostActivity.getString(R.string.oops),
                    message
                )
            }
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }
}
