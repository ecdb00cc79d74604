/*
 * Invoking it calls setLoading(false) on the given handler.
 */
package app.signin.ui

import signInSignUp.SignInSignUpHandler

class DismissAction(private val handler: SignInSignUpHandler) : () -> Unit {
    override fun invoke() {
        handler.setLoading(false)
    }
}
