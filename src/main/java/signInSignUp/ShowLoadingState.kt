package signInSignUp

import app.signinsignup.state.SignInSignUpUiState as SignInSignUpErrorData

object ShowLoadingState : (SignInSignUpGlobalState) -> SignInSignUpGlobalState {
    override fun invoke(state: SignInSignUpGlobalState): SignInSignUpGlobalState {
        // Replaces all error data: isLoading becomes false, other fields take defaults.
        return state.copy(signInSignUpErrorData = SignInSignUpErrorData(isLoading = false))
    }
}
