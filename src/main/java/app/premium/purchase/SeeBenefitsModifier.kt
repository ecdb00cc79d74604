package app.premium.purchase

import A.MutableInteractionSource
import C.I_2
import app.analytics.AnalyticsLogger
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.coroutines.core.f_2
import kotlinx.coroutines.launch

class SeeBenefitsModifier(
    private val scope: f_2,
    private val scrollState: I_2,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Remembered so recomposition keeps the same interaction source for clickable.
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null
        ) {
            AnalyticsLogger.logPageClick("PurchasePremium", "NewPurchasePremiumFragment", "see_benefits")
            // The scroll runs inside scope.launch, not in the click handler itself.
            scope.launch { I_2.f(scrollState, 2) }
        }
    }
}
