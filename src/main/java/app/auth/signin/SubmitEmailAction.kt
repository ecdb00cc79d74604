/*
 * Handles a click on the send button. If the email is marked valid, it sets the loading flag and
 * asks CommonUtils.checkEmailLimit to report its verdict to a SendResetEmailAction. Otherwise it
 * only sets sentState to true.
 */
package app.auth.signin

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import signInSignUp.SetLoadingFlagState
import app.auth.AuthScreen
import app.blocker.prompts.CommonUtils
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel

class SubmitEmailAction(
    private val validState: MutableState<Boolean>,
    private val sentState: MutableState<Boolean>,
    private val textState: MutableState<TextFieldValue>,
    private val pageState: MutableState<AuthScreen>,
    private val viewModel: SignInSignUpGlobalViewModel,
) : () -> Unit {

    override fun invoke() {
        if (validState.value) {
            // Loading is switched on before the limit check starts; ResetEmailResultHandler
            // switches it off after the reset request completes.
            viewModel.updateState(SetLoadingFlagState(true))
            CommonUtils.checkEmailLimit(
                SendResetEmailAction(
                    textState, viewModel, pageState
                )
            )
        } else sentState.value = true
    }
}
