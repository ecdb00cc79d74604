/*
 * LazyItemScope extensions, each drawing one item of the start sign-in list, meant to be called
 * inside the list's item blocks. The fixed items delegate to shared lambdas in ComposeSingletons.
 * signInItem builds a SignInItemLambda from the view model and handler on each call and invokes it
 * with this item scope.
 */
package app.features.signin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel
import signInSignUp.SignInSignUpHandler

/*
 * The items of the start sign-in list, top to bottom; the fixed ones come from ComposeSingletons.
 */

@Composable
fun LazyItemScope.signInSignUpSpacerLarge() = ComposeSingletons.spacerLarge()

/**
 * The logo, title and icon items come from ComposeSingletons, so their look is changed there, not
 * here.
 */
@Composable
fun LazyItemScope.signInSignUpLogo() = ComposeSingletons.logoLambda()

@Composable
fun LazyItemScope.signInSignUpSpacerMedium() = ComposeSingletons.spacerMedium()

@Composable
fun LazyItemScope.signInSignUpTitle() = ComposeSingletons.titleLambda()

@Composable
fun LazyItemScope.signInSignUpSpacerSmall() = ComposeSingletons.spacerSmall()

@Composable
fun LazyItemScope.signInSignUpIcon() = ComposeSingletons.iconLambda()

@Composable
fun LazyItemScope.signInSignUpSpacerXLarge() = ComposeSingletons.spacerXLarge()

/** The sign-in/sign-up tabs, buttons and newsletter opt-in. */
@Composable
fun LazyItemScope.signInItem(viewModel: SignInSignUpGlobalViewModel, handler: SignInSignUpHandler) =
    SignInItemLambda(viewModel, handler).invoke(this)

/**
 * Like the other spacers, its size is set in ComposeSingletons.
 */
@Composable
fun LazyItemScope.signInSignUpSpacerTiny() = ComposeSingletons.spacerTiny()
