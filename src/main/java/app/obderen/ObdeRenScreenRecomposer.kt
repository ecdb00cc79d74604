/*
 * Holds the view model, sign-in callbacks, handler and plan callback so they can be used as a
 * no-argument composable. Each invocation forwards these same references to ObdeRenScreen.render,
 * in render's parameter order.
 */
package app.obderen

import androidx.compose.runtime.Composable
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import signInSignUp.SignInSignUpHandler
import app.features.signin.SignInNavigationCallbacks

/**
 * Renders ObdeRenScreen.render with the captured arguments.
 */
class ObdeRenScreenRecomposer(
    private val viewModel: IntroPremiumNewViewModel,
    private val actions: SignInNavigationCallbacks,
    private val theme: SignInSignUpHandler,
    private val onPlanSelected: (NewPurchasePremiumPlanDataItem?) -> Unit
) {
    @Composable
    operator fun invoke() {
        ObdeRenScreen.render(
            viewModel,
            actions,
            theme,
            onPlanSelected
        )
    }
}
