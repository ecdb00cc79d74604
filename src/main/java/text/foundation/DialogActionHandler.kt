/*
 * Callback taking a Boolean result. On true it shows one toast, normalizes the email held in text,
 * and starts reauthentication with the activity, the title as the second string and a
 * PasswordResetCallback. On false it shows a different toast.
 */
package text.foundation

import android.app.Activity

import app.auth2.AuthManager
import app.blocker.prompts.CommonUtils
import app.callbacks.ToastHelper
import app.pinsetup.PasswordResetCallback

class DialogActionHandler(
    val activity: Any?,
    val text: Any?,
    val title: Any?,
    val callback: Any?,
    val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // The when has only an else branch, so every mode value takes this path.
        return when (mode) {
            else -> {
                // A non-Boolean argument throws ClassCastException here.
                val result = p1 as Boolean
                if (result) {
                    ToastHelper.show(2131887837, 0)
                    // Fails with ClassCastException unless text is a String. The same holds for
                    // title and activity below.
                    val normalizedEmail = CommonUtils.normalizeEmail(text as String)
                    val callback = callback as PasswordResetCallback
                    val callback0 = callback
                    AuthManager.reauthenticate(
                        3,
                        activity as Activity,
                        normalizedEmail,
                        title as String,
                        callback0
                    )
                } else {
                    ToastHelper.show(2131888346, 0)
                }
                Unit
            }
        }
    }

}
