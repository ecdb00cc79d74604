/*
 * Handles clicks for the email sign-in activity or, with any kind other than 0, dismisses the
 * supported-apps dialog fragment. For kind 0 it first calls setupViews, then requires a network
 * connection, validates the email and password fields and marks each invalid field with an error.
 * Only when both pass does it copy the entered values into the activity, show loading on button2
 * and call the static signIn with that activity.
 */
package app.torlelio.listeners

import accountability.dialogs.SupportedAppsDialogFragment
import android.view.View
import app.blocker.prompts.CommonUtils
import app.blocker.prompts.ConnectivityAlertReceiver
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.SignInWithEmailFloatingActivity

class SignInClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity = target as SignInWithEmailFloatingActivity
                activity.setupViews()
                // Without a connection no validation runs; only the connectivity alert is shown.
                if (ConnectivityAlertReceiver.ConnectivityHelper.isNetworkConnected()) {
                    val binding = activity.binding
                    // A missing layout or edit text yields an empty string, which then fails
                    // validation.
                    val _email = binding.inputLayout1?.editText?.text?.toString()?.trim() ?: ""
                    val _password = binding.inputLayout2?.editText?.text?.toString()?.trim() ?: ""
                    var _isEmailValid = false
                    var _isPasswordValid = false
                    val _valueDuplicate = CommonUtils.isValidEmail(_email)
                    if (_valueDuplicate) {
                        binding.inputLayout1?.isErrorEnabled = false
                        _isEmailValid = true
                    } else {
                        binding.inputLayout1?.isErrorEnabled = true
                        binding.inputLayout1?.error = activity.getString(R.string.please_enter_valid_email_address)
                    }
                    // The password is only checked for being non-empty after trimming, so an entry
                    // of only spaces is rejected.
                    if (_password.isNotEmpty()) {
                        binding.inputLayout2?.isErrorEnabled = false
                        // The error state of inputLayout3 follows the password result as well.
                        binding.inputLayout3?.isErrorEnabled = false
                        _isPasswordValid = true
                    } else {
                        binding.inputLayout2?.isErrorEnabled = true
                        binding.inputLayout3?.isErrorEnabled = true
                        binding.inputLayout2?.error = activity.getString(R.string.msg44)
                    }
                    if (_isEmailValid && _isPasswordValid) {
                        if (binding.inputLayout1?.editText != null && binding.inputLayout2?.editText != null) {
                            // The stored values are re-read without trimming, so any surrounding
                            // spaces removed for validation are kept in email and password.
                            activity.email =
                                binding.inputLayout1?.editText?.text?.toString() ?: ""
                            activity.password =
                                binding.inputLayout2?.editText?.text?.toString() ?: ""
                            activity.toggleLoading(
                                View.VISIBLE,
                                binding.button2
                            )
                            SignInWithEmailFloatingActivity.signIn(activity)
                        }
                    }
                } else {
                    ConnectivityAlertReceiver.ConnectivityHelper.showAlert()
                }
            }
            else -> {
                (target as SupportedAppsDialogFragment).dialog?.dismiss()
            }
        }
    }
}
