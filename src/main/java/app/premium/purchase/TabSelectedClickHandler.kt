/*
 * Handles a tab click: it logs the click, tells the view model which tab is selected, and then
 * scrolls the tab row back to its first item.
 */
package app.premium.purchase

import androidx.compose.foundation.lazy.LazyListState
import app.analytics.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumTabDataModel
import java.util.Locale

class TabSelectedClickHandler(
    private val tabData: NewPurchasePremiumTabDataModel,
    private val viewModel: NewPurchasePremiumPageViewModel,
    private val scope: CoroutineScope,
    private val tabLayoutState: LazyListState
) : () -> Unit {

    override fun invoke() {
        // Locale.ROOT keeps the event name the same whatever the device language is. For example,
        // a PREMIUM_LITE tab logs tab_selected_premium_lite.
        val tabName = tabData.tabIdentifiers.name.lowercase(Locale.ROOT)
        AnalyticsLogger.logPageClick("PurchasePremium", "NewPurchasePremiumFragment", "tab_selected_" + tabName)
        viewModel.selectTab(tabData)
        // The scroll is launched and not awaited, so invoke returns before the scroll finishes.
        scope.launch(block = TabLayoutEffectLambda(tabLayoutState))
    }
}
