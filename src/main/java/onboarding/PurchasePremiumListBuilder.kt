/*
 * Fills a lazy list with the purchase page rows in order: subtitle, discount banner, price and
 * footer.
 */
package onboarding

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import com.airbnb.mvrx.Async

internal class PurchasePremiumListBuilder(
    private val planState: MutableState<Async<NewPurchasePremiumPlanDataItem?>>,
    private val title: String,
    private val priceLabel: Any,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = PremiumComposables.subtitleText)

        lazyListScope.item {
            DiscountBannerItem(planState, title)
        }

        // PremiumPriceItem reads planState.value during composition, so this row recomposes
        // whenever the plan state changes.
        lazyListScope.item {
            PremiumPriceItem(planState, priceLabel)
        }

        lazyListScope.item(content = PremiumComposables.footerContent)
    }
}
