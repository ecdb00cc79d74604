/*
 * Replaces the whole error data with one carrying the given loading flag. Its other fields fall
 * back to their constructor defaults, so earlier values are dropped.
 */
package signInSignUp

import app.signinsignup.state.SignInSignUpUiState as SignInSignUpErrorData

class SetLoadingFlagState(private val isLoading: Boolean)
    : (SignInSignUpGlobalState) -> SignInSignUpGlobalState {
    override fun invoke(state: SignInSignUpGlobalState): SignInSignUpGlobalState {
        return state.copy(
            signInSignUpErrorData = SignInSignUpErrorData(isLoading = isLoading)
        )
    }
}
