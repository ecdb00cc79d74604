/*
 * Reacts to a failed email credential login. It reauthenticates the current Firebase user with
 * that credential, and UserTaskCompleteListener then deletes the account. It also signs out of
 * Firebase and Google, clears the Firebase cache and restarts sign-in on the activity.
 */
package app.torlelio.listeners

import app.blocker.prompts.CommonUtils
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.auth.EmailAuthCredential
import logging.AppLogger
import org.syretec.torlelio.activities.SignInWithEmailFloatingActivity
import org.syretec.torlelio.core.BlockerApplication

class CredentialLoginFailureListener(
    private val credential: EmailAuthCredential,
    private val activity: SignInWithEmailFloatingActivity,
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        try {
            AppLogger.d("==>> firebase login fail with exemption ${e.message}")
            // The !! throws when no user is signed in; the outer catch only logs that case, so no
            // sign-out or retry follows.
            val user = CommonUtils.getFirebaseAuth().currentUser!!
            user.reauthenticate(credential).addOnCompleteListener(UserTaskCompleteListener(user))
            // Sign-out failures are caught here so that the sign-in retry below still runs.
            try {
                CommonUtils.getFirebaseAuth().signOut()
                CommonUtils.clearFirebaseCache()
                CommonUtils.createGoogleSignInClient(BlockerApplication.ContextHolder.getAppContext()).signOut()
            } catch (e: Exception) {
                AppLogger.logError(e)
            }
            SignInWithEmailFloatingActivity.signIn(activity)
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }
}
