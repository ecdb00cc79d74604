/*
 * Reference to isTermsAndConditionChecked, collected as a State that feeds the checkbox and the
 * skip handlers.
 */
package app.features.signin

import kotlin.reflect.KProperty1
import signInSignUp.SignInSignUpGlobalState

object TermsCheckedProperty {
    val INSTANCE: KProperty1<SignInSignUpGlobalState, Boolean>
        get() = SignInSignUpGlobalState::isTermsAndConditionChecked
}
