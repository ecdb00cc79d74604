/*
 * Builds the onboarding Compose screen by getting the shared sign-in/sign-up view model, reading
 * two of its state flags, and creating the remembered UI state and review manager that
 * ObdeRenScreenContent needs. The derived showPremium flag, the mutable holders and the coroutine
 * scope are all passed down, so the content composable reads and updates state owned here. Because
 * the holders are created with remember, they survive recomposition but reset when render leaves
 * the composition.
 */
package app.obderen

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.features.signin.SignInNavigationCallbacks
import app.onboarding.OnboardingPage
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import org.syretec.torlelio.features.signInSignUpPage.globalSignInSignUp.SignInSignUpGlobalViewModel
import signInSignUp.SignInSignUpGlobalState
import signInSignUp.SignInSignUpHandler

object ObdeRenScreen {

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun render(
        obdeRenViewModel: IntroPremiumNewViewModel,
        handler: SignInNavigationCallbacks,
        signInSignUpGlobalHandler: SignInSignUpHandler,
        onPurchaseContinue: (NewPurchasePremiumPlanDataItem?) -> Unit
    ) {
        // Retrieved through Mavericks rather than passed in, so its state can be collected here
        // directly.
        val signInSignUpGlobalViewModel: SignInSignUpGlobalViewModel =
            mavericksViewModel<SignInSignUpGlobalViewModel, SignInSignUpGlobalState>()
        val context = LocalContext.current

        val isLoading = remember { mutableStateOf(false) }
        // Each collectAsState call subscribes to a single property, and a change to either
        // isLoginSignUpFinish or isShowEmailSignInSignUpDialog triggers recomposition.
        val selectState = signInSignUpGlobalViewModel.collectAsState(SignInSignUpGlobalState::isLoginSignUpFinish)
        val selectState2 = signInSignUpGlobalViewModel.collectAsState(SignInSignUpGlobalState::isShowEmailSignInSignUpDialog)

        val reviewManager: ReviewManager = remember {
            // The cast requires LocalContext to be an Activity, otherwise it throws
            // ClassCastException; remember keeps one ReviewManager for the life of the
            // composition.
            ReviewManagerFactory.create(context as Activity)
        }
        val currentScreenIndex = remember { mutableIntStateOf(0) }
        val mainPageIndex = remember { mutableIntStateOf(0) }
        val coroutineScope = rememberCoroutineScope()

        // Premium is shown once sign-in/sign-up finished and the email dialog is not open.
        val showPremium = selectState.value && !selectState2.value
        // Starts at WELCOME; ObdeRenScreenContent receives the holder itself, so page changes it
        // makes persist across recompositions.
        val currentOnBoardingPageState = remember { mutableStateOf(OnboardingPage.WELCOME) }
        val staticBackgroundColor = Color.White
        // testTagsAsResourceId exposes test tags as resource ids for UI tests, and
        // mergeDescendants = false keeps child semantics nodes separate.
        val semanticsModifiedModifier = Modifier.fillMaxSize().semantics(mergeDescendants = false) {
            testTagsAsResourceId = true
        }

        Surface(
            modifier = semanticsModifiedModifier,
            color = staticBackgroundColor
        ) {
            // Arguments are positional, so their order must match the ObdeRenScreenContent
            // parameter list.
            ObdeRenScreenContent(
                currentOnBoardingPageState,
                context,
                showPremium,
                isLoading,
                handler,
                signInSignUpGlobalHandler,
                currentScreenIndex,
                coroutineScope,
                mainPageIndex,
                reviewManager,
                obdeRenViewModel,
                onPurchaseContinue
            )
        }
    }
}
