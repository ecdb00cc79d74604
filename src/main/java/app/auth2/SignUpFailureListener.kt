/*
 * Maps a failed account creation to a message with false. An email already in use becomes
 * emailTaken; any other error becomes the generic message and is logged.
 */
package app.auth2

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

class SignUpFailureListener(private val callback: ((String, Boolean) -> Unit)?) : OnFailureListener {
    override fun onFailure(e: Exception) {
        if (e is FirebaseAuthUserCollisionException) {
            callback?.invoke(BlockerApplication.getAppContext().getString(R.string.emailTaken), false)
        } else {
            callback?.invoke(BlockerApplication.getAppContext().getString(R.string.salesSomethingWentWrong), false)
            AppLogger.logError(e)
        }
    }
}
