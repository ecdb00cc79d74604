/*
 * Fills a lazy list with the PageItems rows, one item each; the call order below sets their
 * top-to-bottom order on screen.
 */
package app.ui.pages

import androidx.compose.foundation.lazy.LazyListScope

internal object PageListContent : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = PageItems.subtitleItem)
        lazyListScope.item(content = PageItems.bodyItem)
        lazyListScope.item(content = PageItems.footerItem)
        lazyListScope.item(content = PageItems.dividerItem)
        lazyListScope.item(content = PageItems.spacerItem)
        lazyListScope.item(content = PageItems.imageItem)
        lazyListScope.item(content = PageItems.paddingItem)
    }
}
