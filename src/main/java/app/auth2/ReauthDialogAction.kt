/*
 * A callable handed to sendVerificationEmail as its follow-up. Whatever the send result, it signs
 * out of Firebase and Google, clears the Firebase cache, and then shows the re-authentication
 * dialog with the same email and password.
 */
package app.auth2

import android.app.Activity
import app.blocker.prompts.CommonUtils
import logging.AppLogger
import org.syretec.torlelio.core.BlockerApplication

class ReauthDialogAction(
    private val activity: Activity, private val email: String, private val password: String, private val callback: ((String, Boolean) -> Unit)?
) : (Boolean) -> Unit {
    /**
     * sent is ignored, so a failed send still leads to the dialog.
     */
    override fun invoke(sent: Boolean) {
        try {
            CommonUtils.getFirebaseAuth().signOut()
            CommonUtils.clearFirebaseCache()
            CommonUtils.createGoogleSignInClient(BlockerApplication.getAppContext()).signOut()
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
        AuthManager.showReauthDialog(
            activity,
            email,
            password,
            callback
        )
    }

}
