/*
 * Switches the state to the sign-up screen, whatever mode it held before, keeping all other
 * fields.
 */
package signInSignUp

import app.auth.AuthScreen

object SetSignUpModeAction : (SignInSignUpGlobalState) -> SignInSignUpGlobalState {
    override fun invoke(state: SignInSignUpGlobalState): SignInSignUpGlobalState =
        state.copy(signInOrSignUpIdentifier = AuthScreen.SIGN_UP)
}
