/*
 * Exposes a reference to the state's signInSignUpErrorData, which the screen collects to read its
 * isLoading flag.
 */
package app.features.signin

import kotlin.reflect.KProperty1
import signInSignUp.SignInSignUpGlobalState
import app.signinsignup.state.SignInSignUpUiState as SignInSignUpErrorData

object ErrorDataProperty {
    val INSTANCE: KProperty1<SignInSignUpGlobalState, SignInSignUpErrorData>
        get() = SignInSignUpGlobalState::signInSignUpErrorData
}
