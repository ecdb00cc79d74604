/*
 * Draws one row of a lazy app list, using AppItemSummary when expanded is true and AppItemCard
 * otherwise.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.blocker.model.AppsListItem
import app.blocklist.search.ListViewCallbacks

class ListItemContent(
    private val listItem: List<AppsListItem>,
    private val expanded: Boolean,
    private val viewModel: ListViewCallbacks
) {

    /**
     * expanded is a plain Boolean fixed at construction, so switching layouts needs a new
     * instance, and index must lie within listItem.
     */
    @Composable
    operator fun LazyItemScope.invoke(
        index: Int
    ) {
        val item = listItem[index]
        if (expanded) {
            AppItemSummary(
                item = item,
                eventHandler = viewModel
            )
        } else {
            AppItemCard(
                item = item,
                eventHandler = viewModel
            )
        }
    }
}
