package app.obderen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import signInSignUp.SignInSignUpHandler
import app.features.signin.SignInNavigationCallbacks

/**
 * Re-runs ObdeRenScreen.render with the captured arguments. The changedFlags supplied by the
 * composer are ignored in favour of the stored value.
 */
class ObdeRenScreenRecomposer(
    private val viewModel: IntroPremiumNewViewModel,
    private val actions: SignInNavigationCallbacks,
    private val theme: SignInSignUpHandler,
    private val onPlanSelected: (NewPurchasePremiumPlanDataItem?) -> Unit,
    private val changed:  Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Bit 0 is set on the stored flags before updateChangedFlags. For example, a stored 6 is
        // passed on as 7.
        ObdeRenScreen.render(
            viewModel,
            actions,
            theme,
            onPlanSelected,
            composer,
            updateChangedFlags(changed or 0b0001)
        )
    }

}
