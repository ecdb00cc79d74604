/*
 * Lazy-list item content that reads titleState.value during composition, so the
 * BuddyDisplayTypeText it renders recomposes whenever that state changes.
 */
package switchPage.buddyAdded.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class TitleItemContent(
    private val titleState: State<String>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        BuddyDisplayTypeText(titleState.value)
    }
}
