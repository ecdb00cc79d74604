package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.blocklist.search.ListViewCallbacks

/**
 * A Recompose-managed wrapper for [SubCategoryRow].
 */
class ItemListWithFlagsRecompose(
    val selectedIndex: MutableState<Int>,
    val items: ArrayList<String>,
    val columnIndex: MutableState<Int>,
    val viewModel: ListViewCallbacks,
    val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Passes the state holders themselves rather than their values, so SubCategoryRow reads
        // and writes the same selection the caller holds.
        SubCategoryRow(
            selectedIndex = selectedIndex,
            columnIndex = columnIndex,
            expanded = expanded,
            items = items,
            viewModel = viewModel
        )
    }
}
