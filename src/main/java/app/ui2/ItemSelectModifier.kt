/*
 * Builds a click modifier for one search item. A click collapses the expanded flag, stores the
 * item's position in items and reports a ListCategory to the callbacks, and it leaves columnIndex
 * as it is.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.blocker.config.ListCategory
import app.blocklist.search.ListViewCallbacks

class ItemSelectModifier(
    private val expanded: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int>,
    private val items: ArrayList<String>,
    private val query: String,
    private val columnIndex: MutableState<Int>,
    private val viewModel: ListViewCallbacks
) {

    @Composable
    operator fun invoke(
        modifier: Modifier
    ): Modifier {
        // remember keeps one interaction source across recompositions, and indication null means a
        // click shows no visual feedback.
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null
        ) {
            expanded.value = false
            // Here columnIndex is the row and selectedIndex the column: columnIndex 1 with item 2
            // gives 5, and columnIndex 2 with item 1 gives 7, which is capped to 6.
            selectedIndex.value = items.indexOf(query)
            // Three categories per row; the index is capped at 6.
            viewModel.onTypeChanged(
                ListCategory.values().get((columnIndex.value * 3 + selectedIndex.value).coerceAtMost(6))
            )
        }
    }
}
