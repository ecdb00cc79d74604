/*
 * Checks the typed email when submit is tapped. A valid email starts a reset request through the
 * email limit check, and an invalid one shows an error under the field.
 */
package accountability.dialogs

import android.view.View
import app.analytics.AnalyticsLogger
import app.blocker.prompts.CommonUtils
import org.syretec.torlelio.R
import text.foundation.ForgotPinRequestTask

internal class ForgotPinSubmitListener(val dialog: ForgotPinDialog): View.OnClickListener
{
    override fun onClick(v: View?) {
        AnalyticsLogger.logEvent("SwitchPage", AnalyticsLogger.buildClickParams("ForgotPinDialog", "submit"))
        val email = dialog.binding.inputLayout?.editText?.text?.toString()
        // The text is null when the layout or its edit text is absent, and validation receives it
        // as it is.
        if (CommonUtils.isValidEmail(email)) {
            dialog.binding.inputLayout?.isErrorEnabled = false
            CommonUtils.checkEmailLimit(ForgotPinRequestTask(dialog, 1))
        } else {
            dialog.binding.inputLayout?.isErrorEnabled = true
            dialog.binding.inputLayout?.error = dialog.contextObj.getString(R.string.text_forgot_pin_enter_enrolled_email)
        }
    }
}
