/*
 * Stores the same six arguments and makes the same PremiumTabRow call as PremiumTabContentLambda,
 * so the two behave identically. The values are captured once, so the row keeps showing the tab
 * list, selected tab and loading flag given at construction until a new instance replaces it.
 */
package app.premium.purchase

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.airbnb.mvrx.Async
import kotlinx.coroutines.CoroutineScope
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumTabDataModel

class PremiumTabContentLambdaAlt(
    private val viewModel: NewPurchasePremiumPageViewModel,
    private val tabsState: Async<List<NewPurchasePremiumTabDataModel>>,
    private val tabData: NewPurchasePremiumTabDataModel?,
    private val tabLayoutState: LazyListState,
    private val scope: CoroutineScope,
    private val isLoading: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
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
