/*
 * Builds a lazy-list item that lays out one section's cards in a two-column CardGrid and renders
 * each as a SwitchCard. Which cards appear depends on the section's layout and on the premium
 * filter, so flipping that State recomposes the grid with the other subset. Every card shares the
 * same popup, add-buddy and heart states.
 */
package app.switchpage.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.layout.CardGrid
import app.switchpage.state.SwitchPageListener
import app.tips.CardLayout
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel

internal fun PremiumFilteredItem(
    cardData: Pair<CardLayout, List<SwitchPageDataModel>>,
    premiumFilter: State<Boolean>,
    cardState: MutableState<SwitchPageDataModel>,
    listener: SwitchPageListener,
    accountabilityState: MutableState<SwitchPageDataModel>,
    viewModel: SwitchPageViewModel,
    heartState: State<SwitchPageDataModel?>
): @Composable LazyItemScope.() -> Unit = {
    CardGrid(Modifier.fillMaxWidth(1f), 2) {
        // The two-grid blocking layout shows every card; other layouts show only premium or only free cards.
        val filteredList = when (cardData.first) {
            CardLayout.TWO_GRID_CARD_BLOCKING -> cardData.second
            else -> {
                if (premiumFilter.value) {
                    // A null isPremiumFeature counts as free, so such a card appears only in the
                    // free view.
                    cardData.second.filter { it.isPremiumFeature ?: false }
                } else {
                    // For example, flags [true, false, null] give [true] with premium on and
                    // [false, null] with it off, so each card lands in exactly one view.
                    cardData.second.filter { it.isPremiumFeature != true }
                }
            }
        }

        // heartState.value is read inside the grid's content, so a change to the heart data
        // recomposes every card with the new value.
        filteredList.forEach { model ->
            SwitchCard(
                switchPageDataModel = model,
                showInfoPopUp = cardState,
                myBuddyData = heartState.value,
                listener = listener,
                showAddABuddyPage = accountabilityState,
                viewModel = viewModel
            )
        }
    }
}
