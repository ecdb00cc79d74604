package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.blocklist.search.ListViewCallbacks

/**
 * A Recompose-managed wrapper for [MainTabRowContentHolder].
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
        // Passes the state holders themselves rather than their values, so whatever
        // MainTabRowContentHolder writes is seen by the owner of selectedIndex, columnIndex and
        // expanded.
        MainTabRowContentHolder(
            tabs = items,
            selectedIndex = selectedIndex,
            selectedTabIndex = columnIndex,
            eventHandler = viewModel,
            isSearchActive = expanded
        )
    }
}
