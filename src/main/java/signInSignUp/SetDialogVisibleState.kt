/*
 * Sets only isSkipButtonAllowed to the given Boolean and copies every other state field unchanged.
 */
package signInSignUp

class SetDialogVisibleState(private val visible: Boolean)
    : (SignInSignUpGlobalState) -> SignInSignUpGlobalState {
    override fun invoke(state: SignInSignUpGlobalState): SignInSignUpGlobalState {
        return state.copy(isSkipButtonAllowed = visible)
    }
}
