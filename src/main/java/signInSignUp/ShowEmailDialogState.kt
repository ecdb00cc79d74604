package signInSignUp

object ShowEmailDialogState : (SignInSignUpGlobalState) -> SignInSignUpGlobalState {
    /**
     * Opens the e-mail sign-in/sign-up dialog in the mode the screen is in; earlier errors are
     * cleared.
     */
    override fun invoke(s: SignInSignUpGlobalState) = s.copy(
        signInSignUpErrorData = s.signInSignUpErrorData.copy(showError = false, shouldFinish = false),
        isShowEmailSignInSignUpDialog = true
    )
}
