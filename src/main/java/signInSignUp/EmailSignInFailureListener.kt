/*
 * Recovers from a failed email sign-in by removing the current Firebase user and then retrying
 * with the entered email and password. It reauthenticates the current user with the stored
 * credential, and UserReloadCompleteListener deletes that user once reauthentication completes.
 * Meanwhile it signs out of Firebase and Google and calls clearFirebaseCache. It then passes the
 * email and password to SignInSignUpGlobalViewModel.linkEmailCredential. Linking is not chained to
 * the reauthenticate task, so it can start before the deletion finishes.
 */
package signInSignUp

import androidx.fragment.app.FragmentActivity as BaseActivity
import app.blocker.prompts.CommonUtils
import logging.AppLogger
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.auth.EmailAuthCredential
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel

class EmailSignInFailureListener(
    val credential: EmailAuthCredential,
    val context: BaseActivity,
    val email: String,
    val password: String,
    val viewModel: SignInSignUpGlobalViewModel
) : OnFailureListener {
    override fun onFailure(error: Exception) {
        try {
            AppLogger.logTree.debug("==>> firebase login fail with exemption " + error.message)
            with(CommonUtils) {
                val firebaseAuth = getFirebaseAuth()
                // The !! throws when no user is signed in; the outer catch logs that, and sign-out
                // and linking are both skipped.
                val currentUser = firebaseAuth.currentUser!!
                currentUser.reauthenticate(credential).addOnCompleteListener(UserReloadCompleteListener(currentUser))
                // Sign-out errors are caught here so that linkEmailCredential still runs after
                // them.
                try {
                    getFirebaseAuth().signOut()
                    clearFirebaseCache()
                    val appContext = BlockerApplication.getAppContext()
                    createGoogleSignInClient(appContext).signOut()
                } catch (e: Exception) {
                    AppLogger.logTree.error(e)
                }
                SignInSignUpGlobalViewModel.linkEmailCredential(context, email, password, viewModel)
            }
        } catch (e: Exception) {
            AppLogger.logTree.error(e)
        }
    }
}
