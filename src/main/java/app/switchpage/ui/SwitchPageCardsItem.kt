/*
 * Builds a lazy-list item that shows up to four cards in a single-column CardGrid, each picked
 * from the section's list by its view type. The cards always appear in a fixed order:
 * accessibility status, block screen count, heart, then accountability partner, whatever their
 * order in the list. A type that is absent is simply skipped.
 */
package app.switchpage.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.layout.CardGrid
import app.model.enums2.CardType
import app.switchpage.state.SwitchPageListener
import app.tips.CardLayout
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel

internal fun SwitchPageCardsItem(
    cardData: Pair<CardLayout, List<SwitchPageDataModel>>,
    listener: SwitchPageListener,
    premiumState: MutableState<SwitchPageDataModel>,
    accountabilityState: MutableState<SwitchPageDataModel>,
    viewModel: SwitchPageViewModel,
    heartState: State<SwitchPageDataModel?>
): @Composable LazyItemScope.() -> Unit = {
    CardGrid(Modifier.fillMaxWidth(1f), 1) {

        // firstOrNull stops at the first match, so extra cards of the same view type never render.
        cardData.second.firstOrNull { it.viewType == CardType.ACCESSIBILITY_STATUS_CARD }
            ?.let {
                // Only this card and the two info cards receive the listener.
                SwitchPageCard(it, listener = listener)
            }

        cardData.second.firstOrNull { it.viewType == CardType.BLOCK_SCREEN_COUNT_CARD }
            ?.let {
                // The count card receives only its model, with no listener or shared state.
                SwitchPageTextCard(
                    it,
                )
            }

        cardData.second.firstOrNull { it.viewType == CardType.SWITCH_HEART_CARD }
            ?.let {
                // The heart and accountability partner cards both go to SwitchInfoCard with
                // identical extra arguments. Any difference in how they render must therefore come
                // from the model itself.
                SwitchInfoCard(
                    it,
                    listener = listener,
                    showInfoPopUp = premiumState,
                    showAddABuddyPage = accountabilityState,
                    viewModel = viewModel,
                    myBuddyData = heartState.value,
                )
            }

        cardData.second.firstOrNull { it.viewType == CardType.SWITCH_ACCOUNTABILITY_PARTNER_CARD }
            ?.let {
                SwitchInfoCard(
                    it,
                    listener = listener,
                    showInfoPopUp = premiumState,
                    showAddABuddyPage = accountabilityState,
                    viewModel = viewModel,
                    myBuddyData = heartState.value,
                )
            }
    }
}
