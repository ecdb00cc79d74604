/*
 * Submits the sign-in/sign-up form: when invoked, it reads the current text of the name, email and
 * password fields and passes all three to handler.onSubmit. Either mode sends the same three
 * values.
 */
package app.signin.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import signInSignUp.SignInSignUpHandler
import app.auth.AuthScreen as SignInOrSignUpIdentifier

class SubmitAction(
    private val handler: SignInSignUpHandler,
    private val nameState: MutableState<TextFieldValue>,
    private val emailState: MutableState<TextFieldValue>,
    private val passwordState: MutableState<TextFieldValue>,
    private val modeState: State<SignInOrSignUpIdentifier>
) : () -> Unit {
    /**
     * Values are read from the states at invocation, not at construction, so the latest typed text
     * is sent.
     */
    override fun invoke() {
        if (modeState.value == SignInOrSignUpIdentifier.SIGN_UP) {
            handler.onSubmit(
                nameState.value.text,
                emailState.value.text,
                passwordState.value.text
            )
        } else {
            handler.onSubmit(
                nameState.value.text,
                emailState.value.text,
                passwordState.value.text
            )
        }
    }
}
