/*
 * Builds a lazy-list item that draws an IconCardContent from the pair's Int and the buddy type's
 * value, passing false as the third argument. Its trailing lambda logs an analytics event for the
 * type and then acts on it.
 */
package app.switchpage.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsLogger
import app.switchpage.state.SwitchPageListener
import app.tips.BuddyType

internal fun BuddyTypeItem(
    selection: Pair<Int, BuddyType>,
    buddyState: MutableState<BuddyType>,
    onBuddySelected: SwitchPageListener?,
): @Composable LazyItemScope.() -> Unit = {
    IconCardContent(selection.first, selection.second.value, false) {
        // HAVE_FRIEND and OWN are stored in buddyState, so anything reading that state recomposes.
        // Every other type is handed to the listener instead.
        when (selection.second) {

            BuddyType.HAVE_FRIEND -> {
                AnalyticsLogger.logPageClick(
                    "SwitchPage",
                    "SwitchPageFragment",
                    "have_buddy_in_mind",
                )
                buddyState.value = selection.second
            }

            BuddyType.OWN -> {
                AnalyticsLogger.logPageClick(
                    "SwitchPage",
                    "SwitchPageFragment",
                    "be_my_own_buddy",
                )
                buddyState.value = selection.second
            }

            else -> {
                AnalyticsLogger.logPageClick(
                    "SwitchPage",
                    "SwitchPageFragment",
                    "find_a_buddy",
                )
                // buddyState stays unchanged on this branch. When the listener is null, the only
                // effect is the logged event.
                onBuddySelected?.onBuddyTypeSelected(selection.second)
            }
        }
    }
}
