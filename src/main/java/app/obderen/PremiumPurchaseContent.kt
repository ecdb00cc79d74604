/*
 * Composable slot that shows the intro premium content only while visible is true, passing on the
 * view model, the shared page state and the plan selection callback.
 */
package app.obderen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingPage
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import onboarding.showIntroPremiumContent

internal class PremiumPurchaseContent(
    private val model: IntroPremiumNewViewModel,
    private val themeState: MutableState<OnboardingPage>,
    private val onPlanSelected: (NewPurchasePremiumPlanDataItem?) -> Unit,
    private val context: Context
) {
    @Composable
    operator fun invoke(visible: Boolean) {
        if (visible) {
            // A new SkipPremiumAndFinish is built each time this runs, and it casts context to
            // Activity, so context must be one.
            showIntroPremiumContent(
                model,
                themeState,
                onPlanSelected,
                (SkipPremiumAndFinish(context))
            )
        }
    }

}
