/*
 * Bundles the six arguments of SinglePlanPremiumScreen into one object, so the premium screen can
 * be handed around as a single composable call whose invoke forwards them unchanged.
 */
package onboarding

import androidx.compose.runtime.Composable
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import purchase.ProductId

// Re-runs SinglePlanPremiumScreen with the captured arguments when its scope recomposes.
internal class IntroPremiumScreenContent(
    private val viewModel: IntroPremiumNewViewModel,
    private val isTrialEnabled: Boolean,
    private val isLoading: Boolean,
    private val state2: ProductId,
    private val onPlanSelected: (NewPurchasePremiumPlanDataItem?) -> Unit,
    private val onClose: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so their order here must match the parameter order of
        // SinglePlanPremiumScreen.
        SinglePlanPremiumScreen(
            viewModel,
            isTrialEnabled,
            isLoading,
            state2,
            onPlanSelected,
            onClose
        )
    }
}
