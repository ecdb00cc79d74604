/*
 * Holds the arguments for one PremiumTabRow call and replays them each time the composable is
 * invoked. tabsState and isLoading are stored as plain values, not state holders, so later changes
 * reach the row only through a newly built instance.
 */
package app.premium.purchase

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.airbnb.mvrx.Async
import kotlinx.coroutines.CoroutineScope
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumTabDataModel

/**
 * Extracted lambda that composes the tab row with the captured arguments
 */
// Tab Content Lambda
class PremiumTabContentLambda(
    private val viewModel: NewPurchasePremiumPageViewModel,
    private val tabsState: Async<List<NewPurchasePremiumTabDataModel>>,
    private val tabData: NewPurchasePremiumTabDataModel?,
    private val tabLayoutState: LazyListState,
    private val scope: CoroutineScope,
    private val isLoading: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Every argument goes through unchanged; this class adds no logic of its own.
        PremiumTabRow(
            viewModel = viewModel,
            tabsState = tabsState,
            tabData = tabData,
            tabLayoutState = tabLayoutState,
            scope = scope,
            isLoading = isLoading
        )
    }
}
