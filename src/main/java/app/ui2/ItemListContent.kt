/*
 * Renders one Material tab per string in items and highlights the tab whose position equals
 * selectedIndex. Clicking a tab collapses the expanded flag, moves the selection to that tab,
 * resets columnIndex to 0 and reports a ListCategory to the callbacks. All of these writes go
 * through the shared state holders, so the owner of that state sees them.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.Text
import app.blocker.config.ListCategory
import app.blocklist.search.ListViewCallbacks

class ItemListContent(
    private val items: ArrayList<String>,
    private val selectedIndex: MutableState<Int>,
    private val expanded: MutableState<Boolean>,
    private val columnIndex: MutableState<Int>,
    private val viewModel: ListViewCallbacks
) {

    @Composable
    operator fun invoke() {
        // Because columnIndex is reset to 0 just before the lookup, the category index is
        // selectedIndex times 3: tab 1 gives 3, and tab 3 gives 9, which is capped to 6. indexOf
        // returns the first match, so duplicate labels all select the first of them.
        items.forEachIndexed { index, query ->
            Tab(
                selected = index == selectedIndex.value,
                onClick = {
                    expanded.value = false
                    selectedIndex.value = items.indexOf(query)
                    columnIndex.value = 0
                    // Three categories per row; the index is capped at 6.
                    viewModel.onTypeChanged(
                        ListCategory.values().get((selectedIndex.value * 3 + columnIndex.value).coerceAtMost(6))
                    )
                },
                text = {
                    Text(
                        text = query,
                        style = MaterialTheme.typography.h5.copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            )
        }
    }
}
