package callbacks

import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalFragment

/**
 * Runs when the feed user-name dialog closes after a sign-in: the flow goes on to the next screen.
 * kind 1 is the dialog opened by the sign-in screen.
 */
class UserNameDialogCallback(val fragment: SignInSignUpGlobalFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        SignInSignUpGlobalFragment.proceedToNextScreen()
    }
}
