/*
 * Marks the flow as finished. It also resets the error data to a non-loading value whose other
 * fields take their defaults.
 */
package signInSignUp

import app.signinsignup.state.SignInSignUpUiState as SignInSignUpErrorData

object ShowProgressState : (SignInSignUpGlobalState) -> SignInSignUpGlobalState {
    override fun invoke(state: SignInSignUpGlobalState): SignInSignUpGlobalState {
        return state.copy(
            signInSignUpErrorData = SignInSignUpErrorData(isLoading = false),
            isLoginSignUpFinish = true
        )
    }
}
