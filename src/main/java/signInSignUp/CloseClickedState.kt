package signInSignUp

object CloseClickedState : (SignInSignUpGlobalState) -> SignInSignUpGlobalState {
    /**
     * The close icon asks the hosting screen to finish; the dialog and loader are dropped with it.
     */
    override fun invoke(s: SignInSignUpGlobalState) = s.copy(
        signInSignUpErrorData = s.signInSignUpErrorData.copy(shouldFinish = true, isLoading = false),
        isShowEmailSignInSignUpDialog = false
    )
}
