/*
 * Composes SearchBar with the query state holder itself, so the bar reads the live text that the
 * change handler writes.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * A Recompose-managed wrapper for [SearchBar].
 */
class SearchBarRecompose(
    private val query: MutableState<String>,
    private val onQueryChange: SearchQueryChangeHandler
) {
    @Composable
    operator fun invoke() {
        SearchBar(
            searchText = query,
            textChangeCallback = onQueryChange
        )
    }
}
