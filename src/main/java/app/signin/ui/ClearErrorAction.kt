/*
 * Invoking it calls onSignInSuccess on the given handler.
 */
package app.signin.ui

import signInSignUp.SignInSignUpHandler

class ClearErrorAction(private val handler: SignInSignUpHandler) : () -> Unit {
    override fun invoke() {
        handler.onSignInSuccess()
    }
}
