/*
 * Fills the sign-in LazyColumn as a function object, adding ten items in a fixed top-to-bottom
 * order: spacers, logo, title, icon, the sign-in item and finally the terms and links block.
 */
package app.features.signin

import app.features.signin.SignInNavigationCallbacks as FirstScreenHandler
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel
import signInSignUp.SignInSignUpHandler

class SignInSignUpLazyContent(
    private val viewModel: SignInSignUpGlobalViewModel,
    private val handler: SignInSignUpHandler,
    private val termsCheckedState: State<Boolean>,
    private val firstScreenHandler: FirstScreenHandler
) : (LazyListScope) -> Unit {
    /**
     * Items carry no keys, so their order here is their position in the list, and the last item
     * receives the terms State unread so that it stays current.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item { signInSignUpSpacerLarge() }
        lazyListScope.item { signInSignUpLogo() }
        lazyListScope.item { signInSignUpSpacerMedium() }
        lazyListScope.item { signInSignUpTitle() }
        lazyListScope.item { signInSignUpSpacerSmall() }
        lazyListScope.item { signInSignUpIcon() }
        lazyListScope.item { signInSignUpSpacerXLarge() }
        lazyListScope.item { signInItem(viewModel, handler) }
        lazyListScope.item { signInSignUpSpacerTiny() }
        lazyListScope.item { signInSignUpItemContent(termsCheckedState, viewModel, firstScreenHandler) }
    }
}
