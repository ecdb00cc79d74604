package signInSignUp

class SetFlagState(private val flag: Boolean)
    : (SignInSignUpGlobalState) -> SignInSignUpGlobalState {
    override fun invoke(state: SignInSignUpGlobalState): SignInSignUpGlobalState {
        // Only the newsletter flag changes; every other field is copied as is.
        return state.copy(isNewsLetterChecked = flag)
    }
}
