/*
 * Adds the header, title and subtitle rows, in that order, to a lazy list.
 */
package onboarding

import androidx.compose.foundation.lazy.LazyListScope

fun LazyListScope.IntroItemsList() {
    item(content = ObdeRenItems.headerItem)
    item(content = ObdeRenItems.titleItem)
    item(content = ObdeRenItems.subtitleItem)
}
