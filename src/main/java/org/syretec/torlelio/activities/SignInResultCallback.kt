package org.syretec.torlelio.activities

import android.view.View
import android.widget.Toast
import app.toast.makeToast
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * Result of an e-mail sign-in or sign-up from the e-mail form. The message is always toasted; on
 * success the form closes, otherwise its buttons come back.
 */
class SignInResultCallback(private val activity: SignInWithEmailFloatingActivity) : (String, Boolean) -> Unit {
    override fun invoke(message: String, isSuccess: Boolean) {
        makeToast(activity, message, Toast.LENGTH_SHORT).show()
        if (isSuccess) {
            TorleLioAppSharePref.IS_NEW_USER_FROM_FIREBASE = false
            TorleLioAppSharePref.IS_NEW_USER_SIGN_IN_FOR_REFER_EARN = false
            activity.finish()
        } else {
            activity.toggleLoading(View.GONE, activity.binding.button2)
            activity.toggleLoading(View.GONE, activity.binding.button3)
        }
    }
}
