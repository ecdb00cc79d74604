/*
 * Shows the result of a partner access code request sent from SignInStateCallback. On success, the
 * dialog body is the sent-to-partner text followed by a value decoded from Base64 out of stored
 * preferences. On failure, the response text appears under an error title.
 */
package app.torlelio.settings

import org.syretec.torlelio.R
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import timber.log.Timber
import app.blocker.prompts.CommonUtils as AppUtils
import app.blocker.prompts.DialogHelper as DialogUtils

class AccessCodeSubmitCallback(
    private val fragment: NewTorleLioSettingFragment,
    private val requestType: String,
    private val requestName: String
) : (String, Boolean) -> Unit {
    override fun invoke(responseText: String, isSuccess: Boolean) {
        // Loading is cleared before the try, so the spinner stops even when a detached fragment
        // makes requireActivity throw and no dialog is shown.
        fragment.viewModel.updateLoading(false)
        try {
            if (isSuccess) {
                DialogUtils.showMessageDialog(fragment.requireActivity(), "$requestType: $requestName", fragment.getString(R.string.str_access_code_sent_to_partner) + AppUtils.decodeBase64(TorleLioAppSharePref.FRIENDEMAIL_SECRET))
            } else {
                DialogUtils.showMessageDialog(fragment.requireActivity(), fragment.getString(R.string.str_error), responseText)
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }
}
