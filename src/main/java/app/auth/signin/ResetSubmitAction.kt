/*
 * Click handler for the reset button. When both fields are filled, it submits the email and
 * password text with an empty third argument; otherwise it sets the error flag of each unfilled
 * field.
 */
package app.auth.signin

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import signInSignUp.SignInSignUpHandler

class ResetSubmitAction(
    private val emailFilled: MutableState<Boolean>,
    private val passwordFilled: MutableState<Boolean>,
    private val submitHandler: SignInSignUpHandler?,
    private val emailState: MutableState<TextFieldValue>,
    private val passwordState: MutableState<TextFieldValue>,
    private val emailErrorShown: MutableState<Boolean>,
    private val passwordErrorShown: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (emailFilled.value && passwordFilled.value){
            submitHandler?.onSubmit(emailState.value.text, passwordState.value.text, "")
        }else{
            // The two checks are independent, so with both fields unfilled both error flags are
            // set. Flags are only ever set to true here, never cleared.
            if (!emailFilled.value){
                emailErrorShown.value = true
            }
             if (!passwordFilled.value){
                 passwordErrorShown.value = true
             }
        }
    }
}
