package org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp

import androidx.compose.runtime.Composable
import signInSignUp.SignInSignUpScreen

/**
 * Content of the screen: the sign-in card of the fragment's view model, with the second fragment
 * as the handler of its actions.
 */
class SignInSignUpGlobalComposable(val fragment: SignInSignUpGlobalFragment,val sharedFragment: SignInSignUpGlobalFragment) {
    @Composable
    operator fun invoke() {
        SignInSignUpScreen(fragment.viewModel, sharedFragment)
    }

}
