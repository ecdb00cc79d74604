package onboarding

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import result.LoadResult

/**
 * Builds four items in order: title, discount banner, price and text.
 */
internal class PurchasePremiumListBuilder(
    private val planState: MutableState<LoadResult<NewPurchasePremiumPlanDataItem?>>,
    private val title: String,
    private val priceLabel: Any,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = OnBoardingSingletons.titleItemContent)

        // The banner and price both read planState, so both recompose when the plan load result
        // changes.
        lazyListScope.item {
            DiscountBannerItem(planState, title)
        }

        lazyListScope.item {
            PremiumPriceItem(planState, priceLabel)
        }

        lazyListScope.item(content = OnBoardingSingletons.textItemContent)
    }
}
