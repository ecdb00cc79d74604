package org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp

import androidx.compose.runtime.Composable
import signInSignUp.SignInSignUpScreen

/**
 * Content lambda for the screen. The changed mask is ignored, so the screen is rebuilt on every
 * call.
 */
class SignInSignUpGlobalComposable(val fragment: SignInSignUpGlobalFragment,val sharedFragment: SignInSignUpGlobalFragment) {
    @Composable
    operator fun invoke() {
        SignInSignUpScreen(fragment.viewModel, sharedFragment)
    }

}
