package signInSignUp

class SetFlagState(private val flag: Boolean)
    : (SignInSignUpGlobalState) -> SignInSignUpGlobalState {
    override fun invoke(state: SignInSignUpGlobalState): SignInSignUpGlobalState {
        // Only isFlagSet changes; every other field is copied as is.
        return state.copy(isNewsLetterChecked = flag)
    }
}
