/*
 * Runs once a Firebase sign-in result arrives. It ignores that result and calls
 * AuthManager.reauthenticate with the stored activity, e-mail and password. The callback always
 * shows its message as a short toast before it branches. Then the view model is either asked to
 * finish or sent SignInFailedState.
 */
package signInSignUp

import android.app.Activity
import android.widget.Toast
import app.auth2.AuthManager
import appcontext.AppContextProvider
import app.toast.makeToast
import com.google.firebase.auth.AuthResult
import logging.AppLogger
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class FirebaseSignInAction(
    private val activity: Activity,
    private val email: String,
    private val password: String,
    private val viewModel: SignInSignUpGlobalViewModel
) : (AuthResult) -> Unit {
    override fun invoke(result: AuthResult) {
        AuthManager.reauthenticate(
            3,
            activity,
            email,
            password
        ) { message: String, completed: Boolean ->
            // task completed
            makeToast(AppContextProvider.getContext(), message, Toast.LENGTH_SHORT).show()
            if (completed) {
                AppLogger.info("==>> firebase sign in user task successful")
                // Both new-user flags are cleared before finishIfSignedIn runs, so they are
                // already false when the view model acts.
                TorleLioAppSharePref.IS_NEW_USER_FROM_FIREBASE = false
                TorleLioAppSharePref.IS_NEW_USER_SIGN_IN_FOR_REFER_EARN = false
                viewModel.finishIfSignedIn()
            } else {
                AppLogger.info("==>> firebase sign in user task un-successful")
                viewModel.onEvent(SignInFailedState)
            }
        }
    }
}
