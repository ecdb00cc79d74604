/*
 * Shows the result of a one-time access code request made from the settings screen: a titled
 * confirmation dialog on success, or the response text under an error title on failure.
 */
package app.torlelio.settings

import org.syretec.torlelio.R
import timber.log.Timber
import app.blocker.prompts.DialogHelper as DialogUtils

class AccessCodeResendCallback(
    private val fragment: NewTorleLioSettingFragment,
    private val requestType: String,
    private val requestName: String
) : (String, Boolean) -> Unit {
    override fun invoke(responseText: String, isSuccess: Boolean) {
        fragment.viewModel.updateLoading(false)
        // requireActivity throws if the fragment is detached when the reply arrives, and the catch
        // logs that instead of crashing.
        try {
            if (isSuccess) {
                DialogUtils.showMessageDialog(fragment.requireActivity(), "$requestType: $requestName", fragment.getString(R.string.str_connect_one_time_code))
            } else {
                DialogUtils.showMessageDialog(fragment.requireActivity(), fragment.getString(R.string.str_error), responseText)
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }
}
