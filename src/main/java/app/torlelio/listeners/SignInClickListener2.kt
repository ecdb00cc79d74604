/*
 * Handles the button on the email sign-in screen (type 0) and the close action of an info dialog
 * (any other type). On sign-in it first requires a network connection; without one it only shows
 * the connectivity alert. It then reads three fields and validates the first as an email and the
 * other two as a matching password pair of at least six characters, setting or clearing each
 * field's error. Only when both checks pass and no user is signed in does it start
 * AuthManager.signIn, with a result callback bound to the activity.
 */
package app.torlelio.listeners

import android.app.Dialog
import android.view.View
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.SignInWithEmailFloatingActivity
import accountability.dialogs.YoutubePlaylistVideosDialog as InfoDialog
import org.syretec.torlelio.activities.SignInResultCallback as SignInResultListener
import app.auth2.AuthManager
import app.blocker.prompts.CommonUtils
import app.blocker.prompts.ConnectivityAlertReceiver.ConnectivityHelper
import app.toast.makeToastFromRes

// type 0: sign-in button of SignInWithEmailFloatingActivity (target is the activity);
// any other value: closes the dialog given as target.
class SignInClickListener2(
    @JvmField val target: Any,
    @JvmField val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val activity = target as SignInWithEmailFloatingActivity
                if (ConnectivityHelper.isNetworkConnected()) {
                    // A missing layout or edit text reads as an empty string, and surrounding
                    // spaces are trimmed before validation.
                    val str1 = (activity.binding.inputLayout1?.editText?.text?.toString() ?: "").trim()
                    val str2 = (activity.binding.inputLayout2?.editText?.text?.toString() ?: "").trim()
                    val str3 = (activity.binding.inputLayout3?.editText?.text?.toString() ?: "").trim()
                    // The email is checked even when the passwords fail, so one click can show
                    // errors on all fields.
                    val isValidEmail= CommonUtils.isValidEmail(str1)
                    if (isValidEmail)
                    {
                        activity.binding.inputLayout1?.isErrorEnabled = false
                    }
                    else
                    {
                        activity.binding.inputLayout1?.isErrorEnabled = true
                        activity.binding.inputLayout1?.error = activity.getString(R.string.error_invalid_email)
                    }
                    // Empty fields give the mismatch error on both. "abc12" twice fails the length
                    // check (5 < 6), and "abc123" with "abc124" passes length but differs. Only
                    // equal strings of six or more characters return true.
                    val isValidPassword1 =  if (str2.isEmpty() || str3.isEmpty()) {
                        activity.binding.inputLayout2?.isErrorEnabled = true
                        activity.binding.inputLayout3?.isErrorEnabled = true
                        activity.binding.inputLayout2?.error = activity.getString(R.string.error_password_not_match)
                        activity.binding.inputLayout3?.error = activity.getString(R.string.error_password_not_match)
                        false
                    } else {
                        if (str2.length < 6 || str3.length < 6) {
                            activity.binding.inputLayout2?.isErrorEnabled = false
                            activity.binding.inputLayout3?.isErrorEnabled = false
                            activity.binding.inputLayout2?.error = activity.getString(R.string.msg_min_password_alert)
                            activity.binding.inputLayout3?.error = activity.getString(R.string.msg_min_password_alert)
                            false
                        } else if (str2 == str3) {
                            activity.binding.inputLayout2?.isErrorEnabled = false
                            activity.binding.inputLayout3?.isErrorEnabled = false
                            true
                        } else {
                            activity.binding.inputLayout2?.isErrorEnabled = true
                            activity.binding.inputLayout3?.isErrorEnabled = true
                            activity.binding.inputLayout2?.error = activity.getString(R.string.error_password_not_match)
                            activity.binding.inputLayout3?.error = activity.getString(R.string.error_password_not_match)
                            false
                        }
                    }

                    if (isValidEmail  && isValidPassword1) {
                        // A signed-in user gets a toast and no sign-in is attempted.
                        if (CommonUtils.getCurrentUser() != null) {
                            makeToastFromRes(R.string.logout_to_proceed, activity, 0).show()
                        } else if (activity.binding.inputLayout1?.editText != null && activity.binding.inputLayout2?.editText != null) {
                            // Email and password are read again without trimming, so spaces
                            // accepted by validation are sent to sign-in.
                            activity.email = activity.binding.inputLayout1?.editText?.text?.toString() ?: ""
                            activity.password = activity.binding.inputLayout2?.editText?.text?.toString() ?: ""
                            // Loading is switched on for button3 before signIn; this listener
                            // never switches it back.
                            activity.toggleLoading(0, activity.binding.button3)
                            AuthManager.signIn(
                                activity,
                                activity.email,
                                activity.password,
                                SignInResultListener(activity)
                            )
                        }
                    }
                } else ConnectivityHelper.showAlert()
            }

            else -> {
                // Any non-zero type treats target as the info dialog and just dismisses it, with
                // no analytics.
                val dialog: Dialog = target as InfoDialog
                dialog.dismiss()
            }
        }
    }
}
