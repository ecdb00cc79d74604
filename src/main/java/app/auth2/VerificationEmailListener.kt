/*
 * Reports the outcome of sending a verification email in two ways: a toast for the user and a
 * Boolean for the optional callback. ReauthDialogAction ignores that Boolean. A failure also logs
 * the task's exception message.
 */
package app.auth2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import app.toast.makeToastFromRes

class VerificationEmailListener(private val callback: ((Boolean) -> Unit)?) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            makeToastFromRes(R.string.verficationEmailSent, BlockerApplication.getAppContext(), 0).show()
            callback?.invoke(true)
        } else {
            makeToastFromRes(R.string.verficationEmailFailedToSend, BlockerApplication.getAppContext(), 1).show()
            AppLogger.log("sendEmailVerification==>>${task.exception?.message}")
            callback?.invoke(false)
        }
    }

}
