/*
 * Holds a view model and a handler and exposes a composable invoke that draws SignInSignUpContent
 * with them, ignoring the LazyItemScope it receives.
 */
package app.features.signin

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import app.signin.ui.SignInSignUpContent
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel
import signInSignUp.SignInSignUpHandler

/**
 * Renders [SignInSignUpContent] as a lazy list item.
 */
    class SignInItemLambda(
    private val viewModel: SignInSignUpGlobalViewModel,
    private val callbacks: SignInSignUpHandler
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Passes both stored dependencies through unchanged, so the item shares state and
        // callbacks with whoever built this object.
        SignInSignUpContent(
            viewModel = viewModel,
            handler = callbacks
        )
    }

}
