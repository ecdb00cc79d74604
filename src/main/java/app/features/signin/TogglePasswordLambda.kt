package app.features.signin

import androidx.compose.runtime.State
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel
import signInSignUp.SetErrorVisibleState

/**
 * Flips the visibility flag in the view model state; the passed value is ignored.
 */
    class TogglePasswordLambda(
    private val passwordVisible: State<Boolean>,
    private val viewModel: SignInSignUpGlobalViewModel
) : (Boolean)->Unit {

    /**
     * passwordVisible is read at call time, so the new flag is the inverse of its current value.
     */
    override fun invoke(checked: Boolean) {
        viewModel.onEvent(
            SetErrorVisibleState(!passwordVisible.value)
        )
    }

}
