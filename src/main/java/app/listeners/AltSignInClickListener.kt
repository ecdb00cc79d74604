package app.listeners

import android.view.View
import app.auth2.AuthManager
import app.blocker.prompts.CommonUtils
import app.blocker.prompts.ConnectivityAlertReceiver
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.SignInResultCallback
import org.syretec.torlelio.activities.SignInWithEmailFloatingActivity

/**
 * The sign-up button of the e-mail form (kind 0): checks the e-mail, the password and its
 * re-entry, then creates the account. Offline, only the connectivity alert shows.
 */
class AltSignInClickListener(
    val activity: SignInWithEmailFloatingActivity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!ConnectivityAlertReceiver.ConnectivityHelper.isNetworkConnected()) {
            ConnectivityAlertReceiver.ConnectivityHelper.showAlert()
            return
        }
        val binding = activity.binding
        val email = binding.inputLayout1?.editText?.text?.toString()?.trim() ?: ""
        val password = binding.inputLayout2?.editText?.text?.toString()?.trim() ?: ""
        val reEnteredPassword = binding.inputLayout3?.editText?.text?.toString()?.trim() ?: ""
        // All fields are checked before any result is used, so every error can show at once.
        val isEmailValid = CommonUtils.isValidEmail(email)
        binding.inputLayout1?.isErrorEnabled = !isEmailValid
        binding.inputLayout1?.error = if (isEmailValid) null else activity.getString(R.string.please_enter_valid_email_address)
        val isPasswordValid = password.isNotEmpty()
        binding.inputLayout2?.isErrorEnabled = !isPasswordValid
        binding.inputLayout2?.error = if (isPasswordValid) null else activity.getString(R.string.msg44)
        val isReEntryValid = password == reEnteredPassword
        binding.inputLayout3?.isErrorEnabled = !isReEntryValid
        binding.inputLayout3?.error = if (isReEntryValid) null else activity.getString(R.string.signin_sign_up_msg_PasswordMatch)
        if (isEmailValid && isPasswordValid && isReEntryValid) {
            activity.email = email
            activity.password = password
            activity.toggleLoading(View.VISIBLE, binding.button3)
            AuthManager.signIn(activity, email, password, SignInResultCallback(activity))
        }
    }
}
