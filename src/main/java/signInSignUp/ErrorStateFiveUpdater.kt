/*
 * Replaces the nested error data with a fresh SignInSignUpUiState whose showSignInStatus is true;
 * every other field takes its constructor default.
 */
package signInSignUp

import app.signinsignup.state.SignInSignUpUiState

object ErrorStateFiveUpdater : (SignInSignUpGlobalState) -> SignInSignUpGlobalState {
    override fun invoke(s: SignInSignUpGlobalState) = s.copy(signInSignUpErrorData = SignInSignUpUiState(showSignInStatus = true))
}
