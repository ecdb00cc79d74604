package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.blocklist.search.ListViewCallbacks

/**
 * A Recompose-managed wrapper for [MainTabRow].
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
        // Passes the state holders themselves rather than their values, so MainTabRow reads
        // and writes the same selection the caller holds.
        MainTabRow(
            selectedIndex = selectedIndex,
            tabSelectedSemiList = items,
            mainTabSelectedIndex = columnIndex,
            eventHandler = viewModel,
            isSearchActive = expanded
        )
    }
}
