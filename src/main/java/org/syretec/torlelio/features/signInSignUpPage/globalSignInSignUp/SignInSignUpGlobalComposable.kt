package org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp

import androidx.compose.runtime.Composer
import signInSignUp.SignInSignUpScreen

/**
 * Content lambda for the screen. The changed mask is ignored, so the screen is rebuilt on every
 * call.
 */
class SignInSignUpGlobalComposable(val fragment: SignInSignUpGlobalFragment,val sharedFragment: SignInSignUpGlobalFragment): Function2<Composer,Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        SignInSignUpScreen(fragment.Z0(), sharedFragment)
    }

}
