/*
 * Adds the three premium page rows from PurchasePremiumComposables to a lazy list, one item each,
 * in a fixed order: banner, disclaimer, body.
 */
package onboarding

import androidx.compose.foundation.lazy.LazyListScope

internal object PurchasePremiumLazyListContent : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(content = PurchasePremiumComposables.premiumBannerItem)

        lazyColumn.item(content = PurchasePremiumComposables.premiumDisclaimerItem)

        lazyColumn.item(content = PurchasePremiumComposables.premiumInfoItem)
    }
}
