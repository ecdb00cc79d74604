/*
 * Works as the callback for the email limit check. When it receives true, it sends a Firebase Auth
 * password reset email to the normalised address taken from the text field. The request's
 * completion goes through PasswordResetListener to ResetEmailResultHandler, which updates the
 * screen and loading state.
 */
package app.auth.signin

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.auth.AuthScreen
import app.auth2.PasswordResetListener
import app.blocker.prompts.CommonUtils
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel
import java.util.HashMap

class SendResetEmailAction(
    private val textState: MutableState<TextFieldValue>,
    private val viewModel: SignInSignUpGlobalViewModel,
    private val pageState: MutableState<AuthScreen>,
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        // On false it returns without sending anything or changing any state.
        if (it) {
            val email = textState.value.text
            val params = HashMap<String, String>()
            params["userEmail"] = CommonUtils.normalizeEmail(email)
            // The text is read at click time, so the address sent is whatever the field holds when
            // the limit check calls back.
            CommonUtils.getFirebaseAuth()
                .sendPasswordResetEmail(CommonUtils.normalizeEmail(email))
                .addOnCompleteListener(
                    PasswordResetListener(
                        ResetEmailResultHandler(
                            pageState,
                            viewModel,
                        )
                    )
                )
        }
    }
}
