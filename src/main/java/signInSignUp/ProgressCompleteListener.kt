/*
 * Watches a progress value and sends ShowProgressState to the view model only when it reaches
 * exactly 100.
 */
package signInSignUp

import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel

class ProgressCompleteListener(
    private val viewModel: SignInSignUpGlobalViewModel
) : (Number) -> Unit {
    override fun invoke(progress: Number) {
        // Compares as Float, so an Int 100 or a Double 100.0 both match, while 99.9 does not.
        if (progress.toFloat() == 100f) {
            viewModel.onEvent(ShowProgressState)
        }
    }
}
