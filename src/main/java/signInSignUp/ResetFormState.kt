package signInSignUp

import org.syretec.torlelio.features.signInSignUpPage.data.SignInSignUpErrorData

object ResetFormState : (SignInSignUpGlobalState) -> SignInSignUpGlobalState {
    override fun invoke(state: SignInSignUpGlobalState): SignInSignUpGlobalState {
        // Positional arguments set the first three error fields to false, false, true.
        return state.copy(signInSignUpErrorData = SignInSignUpErrorData(false, false, true))
    }
}
