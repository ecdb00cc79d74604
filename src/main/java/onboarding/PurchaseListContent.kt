/*
 * Fixes the order of the purchase screen's five list items; reordering these calls reorders the
 * screen, and each item reuses a shared lambda.
 */
package onboarding

import androidx.compose.foundation.lazy.LazyListScope

object PurchaseListContent {
    val instance: LazyListScope.() -> Unit = {
        item(content = PurchaseComposables.spacerItem)
        item(content = PurchaseComposables.titleItem)
        item(content = PurchaseComposables.topIconItem)
        item(content = PurchaseComposables.middleImageItem)
        item(content = PurchaseComposables.bottomImageItem)
    }
}
