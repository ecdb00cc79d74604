/*
 * Reference to isSkipButtonAllowed, collected by the screen to decide whether the skip text
 * appears.
 */
package app.features.signin

import kotlin.reflect.KProperty1
import signInSignUp.SignInSignUpGlobalState

object SkipButtonAllowedProperty {
    val INSTANCE: KProperty1<SignInSignUpGlobalState, Boolean>
        get() = SignInSignUpGlobalState::isSkipButtonAllowed
}
