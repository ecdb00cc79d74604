/*
 * Crossfade child for OnboardingPage.PURCHASE_PREMIUM_SECOND_PAGE. It shows
 * SinglePlanPremiumScreen with the view model and plan callback while visible.
 */
package app.obderen

import android.content.Context
import androidx.compose.runtime.Composable
import onboarding.SinglePlanPremiumScreen
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem

internal class PremiumPlanDialogContent(
    private val model: IntroPremiumNewViewModel,
    private val onPlanSelected: (NewPurchasePremiumPlanDataItem?) -> Unit,
    private val context: Context,
) {

    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            // The two false flags and the null are fixed arguments. The last argument is a
            // SkipPremiumAndFinish built anew from context on each composition.
            SinglePlanPremiumScreen(
                model,
                false,
                false,
                null,
                onPlanSelected,
                SkipPremiumAndFinish(context)
            )
        }
    }
}
