/*
 * Takes the result of a password reset request as a message and a success flag, and shows the
 * message as a long toast. It switches the screen to EMAIL_SENT only on success and clears the
 * loading flag in every case.
 */
package app.auth.signin

import android.widget.Toast
import androidx.compose.runtime.MutableState
import signInSignUp.SetLoadingFlagState
import app.auth.AuthScreen
import app.toast.makeToast
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel

class ResetEmailResultHandler(
    private val pageState: MutableState<AuthScreen>,
    private val viewModel: SignInSignUpGlobalViewModel,
) : (String, Boolean) -> Unit {

    override fun invoke(message: String, isSuccess: Boolean) {

        makeToast(BlockerApplication.appContext, message, Toast.LENGTH_LONG).show()
        if (isSuccess) {
            pageState.value = AuthScreen.EMAIL_SENT
        }
        // Runs on both branches, so the loading flag set by SubmitEmailAction is turned off
        // whether the request succeeds or fails.
        viewModel.updateState(SetLoadingFlagState(false))
    }
}
