/*
 * Handles the email sign-in result and always shows the message as a toast. On success it flags
 * the user as new in preferences, starts a signed-in check whose result is ignored, and closes the
 * screen. On failure it hides the loading state on button3.
 */
package app.torlelio.listeners

import android.view.View
import belderel.TorleLioApiCalls
import app.toast.makeToast
import org.syretec.torlelio.activities.SignInWithEmailFloatingActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class SignInResultHandler(
    private val activity: SignInWithEmailFloatingActivity,
) : (String, Boolean) -> Unit {

    override fun invoke(message: String, success: Boolean) {
        with(activity) {
            activity.makeToast(message, 0).show()
            if (success) {
                with(TorleLioAppSharePref) {
                    IS_NEW_USER_FROM_FIREBASE = true
                    IS_NEW_USER_SIGN_IN_FOR_REFER_EARN = true
                }
                TorleLioApiCalls().checkUserSignedIn(NoOpBooleanCallback.INSTANCE)
                finish()
            } else {
                toggleLoading(View.GONE, binding.button3)
            }
        }
    }
}
