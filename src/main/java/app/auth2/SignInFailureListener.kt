/*
 * Maps a failed email sign-in to a user-facing message with false. Invalid credentials become
 * wrongPassword, an invalid or unknown user becomes signInErrorMessage1, and anything else becomes
 * the generic error.
 */
package app.auth2

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

class SignInFailureListener(private val callback: ((String, Boolean) -> Unit)?) : OnFailureListener {
    override fun onFailure(e: Exception) {
        if (e is FirebaseAuthInvalidCredentialsException) {
            callback?.invoke(BlockerApplication.getAppContext().getString(R.string.wrongPassword), false)
        } else if (e is FirebaseAuthInvalidUserException) {
            callback?.invoke(BlockerApplication.getAppContext().getString(R.string.signInErrorMessage1), false)
        } else {
            // Only this unexpected case is logged; the two known cases are treated as user input
            // errors.
            callback?.invoke(BlockerApplication.getAppContext().getString(R.string.salesSomethingWentWrong), false)
            AppLogger.logError(e)
        }
    }
}
