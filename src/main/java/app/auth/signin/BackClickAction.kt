/*
 * Back-click callback that calls the handler's onDismiss and does nothing when the handler is
 * null.
 */
package app.auth.signin

import signInSignUp.SignInSignUpHandler

class BackClickAction(private val handler: SignInSignUpHandler?) : () -> Unit {
    override fun invoke() {
       handler?.onDismiss()
    }
}
