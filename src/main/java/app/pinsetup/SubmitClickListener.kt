/*
 * Validates the two password fields of SetSelfPinDialog on submit and, when they pass, sends the
 * new password for the current user's email in the background. Checks run in order: raw length of
 * each field at least six, then equality of the trimmed values, then network connectivity. The
 * first failure sets the same error on both layouts, or shows an alert, and stops. On success the
 * dialog enters loading and updatePassword receives a DialogActionHandler holding a
 * PasswordResetCallback for that dialog.
 */
package app.pinsetup

import belderel.TorleLioApiCalls
import android.view.View
import app.analytics.AnalyticsLogger
import app.blocker.prompts.CommonUtils
import app.blocker.prompts.ConnectivityAlertReceiver.ConnectivityHelper as ConnectivityAlertReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.syretec.torlelio.R
import text.foundation.DialogActionHandler

class SubmitClickListener(private val dialog: SetSelfPinDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val params = AnalyticsLogger.buildClickParams(
            SetSelfPinDialog::class.java.simpleName,
            "submit"
        )
        AnalyticsLogger.logEvent("AppSetup", params)
        val binding = dialog.binding
        // Length counts the raw text, so "  abcd" is 6 characters and passes here, then is
        // compared after trimming as "abcd".
        val length1 = binding.firstInputLayout.editText!!.text.toString().length
        if (length1 < 6) {
            binding.firstInputLayout.isErrorEnabled = true
            binding.secondInputLayout.isErrorEnabled = true
            binding.firstInputLayout.error = dialog.context.getString(R.string.validation_must_include_letters_numbers_symbols)
            binding.secondInputLayout.error = dialog.context.getString(R.string.validation_must_include_letters_numbers_symbols)
            return
        }
        val length2 = binding.secondInputLayout.editText!!.text.toString().length
        if (length2 < 6) {
            binding.firstInputLayout.isErrorEnabled = true
            binding.secondInputLayout.isErrorEnabled = true
            binding.firstInputLayout.error = dialog.context.getString(R.string.validation_must_include_letters_numbers_symbols)
            binding.secondInputLayout.error = dialog.context.getString(R.string.validation_must_include_letters_numbers_symbols)
            return
        }
        // The predicate strips leading and trailing characters at or below the space code point,
        // which covers control characters as well as spaces.
        val first = binding.firstInputLayout.editText!!.text.toString().trim { it <= ' ' }
        val second = binding.secondInputLayout.editText!!.text.toString().trim { it <= ' ' }
        if (first != second){
            binding.firstInputLayout.isErrorEnabled = true
            binding.secondInputLayout.isErrorEnabled = true
            binding.firstInputLayout.error = dialog.context.getString(R.string.common_password_mismatch_message)
            binding.secondInputLayout.error = dialog.context.getString(R.string.common_password_mismatch_message)
            return
        }
        binding.firstInputLayout.isErrorEnabled = false
        binding.secondInputLayout.isErrorEnabled = false
        // Connectivity is checked only after both fields validate, so offline users still see
        // field errors first.
        if (!ConnectivityAlertReceiver.isNetworkConnected()){
            ConnectivityAlertReceiver.showAlert()
            return
        }
        // Disables the form and shows progress until setLoading is called with a non-zero value,
        // as PasswordResetCallback does.
        dialog.setLoading(0)
        val user = CommonUtils.getCurrentUser()!!
        val mailId = user.email.toString()
        // The trimmed value compared above is sent.
        val newPassword = first
        val email = CommonUtils.normalizeEmail(mailId)
        val passwordResetCallback = PasswordResetCallback(dialog)
        val activity = dialog.activity
        // Built but not used by the request below
        val requestBody = HashMap<String, String>()
        requestBody["email"] = CommonUtils.normalizeEmail(email)
        requestBody["newPassword"] = newPassword
        val api = TorleLioApiCalls()
        val apiEmail = CommonUtils.normalizeEmail(email)
        val resultHandler = DialogActionHandler(activity, email, newPassword, passwordResetCallback, 1)
        // The request runs on an IO thread in GlobalScope, so it is not cancelled when the dialog
        // or activity goes away, and the click handler returns at once.
        GlobalScope.launch(Dispatchers.IO) {
            api.updatePassword(apiEmail, newPassword, resultHandler)
        }
    }
}
