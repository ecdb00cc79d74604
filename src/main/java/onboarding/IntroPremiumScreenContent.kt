package onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import purchase.ProductId

// Re-runs SinglePlanPremiumScreen with the captured arguments when its scope recomposes.
internal class IntroPremiumScreenContent(
    private val viewModel: IntroPremiumNewViewModel,
    private val isTrialEnabled: Boolean,
    private val isLoading: Boolean,
    private val state2: ProductId,
    private val onPlanSelected: (NewPurchasePremiumPlanDataItem) -> Unit,
    private val onClose: () -> Unit,
    private val changed: Int
): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Setting bit 0 marks this re-run as forced, so SinglePlanPremiumScreen recomposes instead
        // of skipping when its captured arguments look unchanged.
        val flags = updateChangedFlags(1 or changed)

        // The receiver's own force argument is not passed on. Only the captured flags decide what
        // is forced.
        SinglePlanPremiumScreen(
            viewModel,
            isTrialEnabled,
            isLoading,
            state2,
            onPlanSelected,
            onClose,
            composer,
            flags
        )
    }
}
