/*
 * Flips between the two auth screens. SIGN_UP becomes SIGN_IN, and SIGN_IN or any other value
 * becomes SIGN_UP.
 */
package signInSignUp

import app.auth.AuthScreen

object ToggleAuthModeAction : (SignInSignUpGlobalState) -> SignInSignUpGlobalState {
    override fun invoke(state: SignInSignUpGlobalState): SignInSignUpGlobalState {
        return when (state.signInOrSignUpIdentifier) {
            AuthScreen.SIGN_UP -> state.copy(signInOrSignUpIdentifier = AuthScreen.SIGN_IN)
            else -> state.copy(signInOrSignUpIdentifier = AuthScreen.SIGN_UP)
        }
    }
}
