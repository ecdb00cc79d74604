/*
 * Returns a copy of the global state with the top-level email dialog flag turned off.
 */
package signInSignUp

object ClearErrorStateUpdater : (SignInSignUpGlobalState) -> SignInSignUpGlobalState {
    override fun invoke(s: SignInSignUpGlobalState) = s.copy(isShowEmailSignInSignUpDialog = false)
}
