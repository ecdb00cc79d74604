/*
 * Returns a copy of the state that hides the close button, leaving other fields unchanged.
 */
package signInSignUp

class ClearFlagState : (SignInSignUpGlobalState) -> SignInSignUpGlobalState {
    override fun invoke(state: SignInSignUpGlobalState): SignInSignUpGlobalState {
        return state.copy(isCloseButtonVisible = false)
    }
}
