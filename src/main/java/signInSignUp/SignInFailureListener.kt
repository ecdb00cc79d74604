/*
 * Recovers from a failed sign-in in two stages. First it signs out of Firebase and Google and
 * calls clearFirebaseCache. Then it shows a retry toast and sends ShowFormStateAlt to the view
 * model. The stages sit in separate try blocks, so if sign-out fails the error is logged and the
 * toast and event still run.
 */
package signInSignUp

import app.blocker.prompts.CommonUtils
import appcontext.AppContextProvider
import logging.AppLogger
import app.toast.makeToastFromRes
import com.google.android.gms.tasks.OnFailureListener
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel

class SignInFailureListener(
    val viewModel: SignInSignUpGlobalViewModel
) : OnFailureListener {
    override fun onFailure(error: Exception) {
        try {
            with(CommonUtils) {
                getFirebaseAuth().signOut()
                clearFirebaseCache()
                val context = BlockerApplication.getAppContext()
                createGoogleSignInClient(context).signOut()
            }
        } catch (e: Exception) {
            try {
                AppLogger.logTree.error(e)
            } catch (e2: Exception) {
                AppLogger.logTree.error(e2)
                // Only when logging the sign-out error throws as well does the method return
                // early, which skips the toast and the form event.
                return
            }
        }
        try {
            AppLogger.logTree.debug("==>> firebase failed with exeption " + error.message)
            makeToastFromRes(R.string.something_wrong_try_again, AppContextProvider.getContext(), 0).show()
            viewModel.onEvent(SignInSignUpGlobalViewModel.ShowFormStateAlt)
        } catch (inner: Exception) {
            AppLogger.logTree.error(inner)
        }
    }
}
