package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.blocklist.search.ListViewCallbacks

/**
 * A Recompose-managed wrapper for [MainTabRow].
 */
class ItemListRecompose(
    val items: ArrayList<String>,
    val selectedIndex: MutableState<Int>,
    val columnIndex: MutableState<Int>,
    val viewModel: ListViewCallbacks,
    val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Passes the state holders themselves rather than their values, so whatever MainTabRow
        // writes is seen by the owner of selectedIndex, columnIndex and expanded.
        MainTabRow(
            selectedIndex = selectedIndex,
            columnIndex = columnIndex,
            expanded = expanded,
            items = items,
            viewModel = viewModel
        )
    }
}
