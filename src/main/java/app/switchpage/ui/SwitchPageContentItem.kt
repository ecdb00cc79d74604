/*
 * Wraps SectionCards in a lazy-list item, passing the section's layout, its card list and the
 * current dialog flag. Because showDialog.value is read inside the lambda, the item recomposes
 * whenever the flag changes.
 */
package app.switchpage.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.tips.CardLayout
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel

internal fun SwitchPageContentItem(
    cardData: Pair<CardLayout, List<SwitchPageDataModel>>,
    viewModel: SwitchPageViewModel,
    showDialog: State<Boolean>
): @Composable LazyItemScope.() -> Unit = {
    SectionCards(cardData.first, cardData.second, showDialog.value, viewModel)
}
