package signInSignUp

import app.blocker.prompts.CommonUtils
import logging.AppLogger
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.auth.GoogleAuthCredential
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel

class GoogleSignInFailureListener(
    val credential: GoogleAuthCredential,
    val viewModel: SignInSignUpGlobalViewModel,
    val account: GoogleSignInAccount
) : OnFailureListener {
    override fun onFailure(error: Exception) {
        try {
            AppLogger.logTree.debug("==>> firebase wwent wrong " + error.message)
            with(CommonUtils) {
                val firebaseAuth = getFirebaseAuth()
                // With no current user the !! throws and the outer catch logs it, so
                // signInWithGoogle is never called.
                val currentUser = firebaseAuth.currentUser!!
                currentUser.reauthenticate(credential).addOnCompleteListener(UserSignOutCompleteListener(currentUser))
                try {
                    // Errors here are only logged, so signInWithGoogle still runs with the same
                    // account.
                    getFirebaseAuth().signOut()
                    clearFirebaseCache()
                    val context = BlockerApplication.getAppContext()
                    createGoogleSignInClient(context).signOut()
                } catch (e: Exception) {
                    AppLogger.logTree.error(e)
                }
                // The ?. logs null instead of throwing when no user remains.
                AppLogger.logTree.debug("==>> firebase user logged out " + getCurrentUser()?.uid)
                viewModel.signInWithGoogle(account)
            }
        } catch (e: Exception) {
            AppLogger.logTree.error(e)
        }
    }
}
