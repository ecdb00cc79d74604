/*
 * Adds a click handler with no visual indication to a given modifier. On each click, the handler
 * logs a see_benefits event and animates the lazy list to item index 2, using the scope and list
 * state held by this class.
 */
package app.premium.purchase

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListState
import app.analytics.AnalyticsLogger
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SeeBenefitsModifier(
    private val scope: CoroutineScope,
    private val scrollState: LazyListState,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // remember keeps one interaction source across recompositions instead of creating a new
        // one on every call.
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null
        ) {
            AnalyticsLogger.logPageClick("PurchasePremium", "NewPurchasePremiumFragment", "see_benefits")
            // animateScrollToItem suspends, so it runs in a coroutine launched from the
            // non-suspending click lambda.
            scope.launch { scrollState.animateScrollToItem(2) }
        }
    }
}
