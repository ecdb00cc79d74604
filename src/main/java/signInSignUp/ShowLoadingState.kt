package signInSignUp

import app.signinsignup.state.SignInSignUpUiState as SignInSignUpErrorData

object ShowLoadingState : (SignInSignUpGlobalState) -> SignInSignUpGlobalState {
    override fun invoke(state: SignInSignUpGlobalState): SignInSignUpGlobalState {
        // Replaces all error data: isLoading becomes true, other fields take defaults.
        return state.copy(signInSignUpErrorData = SignInSignUpErrorData(isLoading = true))
    }
}
