/*
 * Builds a no-argument callback that sends SetErrorVisibleState carrying the negation of
 * passwordVisible to the view model.
 */
package app.features.signin

import androidx.compose.runtime.State
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel
import signInSignUp.SetErrorVisibleState

/**
 * Flips the visibility flag in the view model state.
 */
    class TogglePasswordVisibilityLambda(
    private val passwordVisible: State<Boolean>,
    private val viewModel: SignInSignUpGlobalViewModel
) : (() -> Unit) {
    /**
     * Reads the State at call time, not at construction, so each call negates whatever value is
     * current: true sends false.
     */
    override fun invoke() {
        viewModel.onEvent(
            SetErrorVisibleState(!passwordVisible.value)
        )
    }
}
