/*
 * Replaces the error data with a fresh value built from the positional flags false, false and
 * true.
 */
package signInSignUp

import app.signinsignup.state.SignInSignUpUiState as SignInSignUpErrorData

object ResetFormState : (SignInSignUpGlobalState) -> SignInSignUpGlobalState {
    override fun invoke(state: SignInSignUpGlobalState): SignInSignUpGlobalState {
        return state.copy(signInSignUpErrorData = SignInSignUpErrorData(false, false, true))
    }
}
