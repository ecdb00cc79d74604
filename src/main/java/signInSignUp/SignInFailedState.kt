package signInSignUp

object SignInFailedState : (SignInSignUpGlobalState) -> SignInSignUpGlobalState {
    /**
     * The sign-in did not complete: the loader stops and the host shows the error message.
     */
    override fun invoke(s: SignInSignUpGlobalState) = s.copy(
        signInSignUpErrorData = s.signInSignUpErrorData.copy(showError = true, isLoading = false)
    )
}
