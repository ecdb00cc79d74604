package signInSignUp

import app.signinsignup.state.SignInSignUpUiState

object LoadingStateUpdater : (SignInSignUpGlobalState) -> SignInSignUpGlobalState {
    /**
     * Shows the loader while the e-mail account is linked or signed in; the other error fields go
     * back to defaults.
     */
    override fun invoke(s: SignInSignUpGlobalState) = s.copy(signInSignUpErrorData = SignInSignUpUiState(isLoading = true))
}
