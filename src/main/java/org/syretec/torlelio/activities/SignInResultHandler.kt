/*
 * Handles a sign-in outcome: the given message is always toasted first, then success closes the
 * sign-in activity, while failure calls its toggleLoading with GONE on button2 and leaves it open.
 */
package org.syretec.torlelio.activities

import android.view.View
import android.widget.Toast
import logging.AppLogger
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.toast.makeToast

internal class SignInResultHandler(
    private val activity: SignInWithEmailFloatingActivity
) : Function2<String, Boolean, Unit> {

    override fun invoke(message: String, isSuccess: Boolean) {
        makeToast(activity, message, Toast.LENGTH_SHORT).show()

        if (isSuccess) {
            AppLogger.log("==>> firebase sign in user task successful")
            // Both new-user flags are set to false before the activity finishes.
            TorleLioAppSharePref.IS_NEW_USER_FROM_FIREBASE = false
            TorleLioAppSharePref.IS_NEW_USER_SIGN_IN_FOR_REFER_EARN = false
            activity.finish()
        } else {
            AppLogger.log("==>> firebase sign in user task un-successful")
            activity.toggleLoading(View.GONE, activity.binding.button2)
        }
    }
}
