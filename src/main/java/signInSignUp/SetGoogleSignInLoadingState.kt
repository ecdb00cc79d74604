package signInSignUp

class SetGoogleSignInLoadingState(private val isLoading: Boolean)
    : (SignInSignUpGlobalState) -> SignInSignUpGlobalState {
    override fun invoke(state: SignInSignUpGlobalState): SignInSignUpGlobalState {
        // Only the loader flag changes while the Google account picker is open.
        return state.copy(signInSignUpErrorData = state.signInSignUpErrorData.copy(isLoading = isLoading))
    }
}
