/*
 * Turns the completion of a password-reset email task into the shared (message, success) callback.
 * Success reports passwordResetEmailSent with true; a failure logs the exception message and
 * reports the generic error with false.
 */
package app.auth2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

class PasswordResetListener(private val callback: ((String, Boolean) -> Unit)?) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            AppLogger.log("sendPasswordResetEmail==>> Email sent.")
            callback?.invoke(BlockerApplication.getAppContext().getString(R.string.passwordResetEmailSent), true)
        } else {
            // The cause is only logged; the caller sees the same generic text for every kind of
            // failure.
            AppLogger.log("sendPasswordResetEmail==>> ${task.exception?.message}")
            callback?.invoke(BlockerApplication.getAppContext().getString(R.string.salesSomethingWentWrong), false)
        }
    }

}
