/*
 * Renders a card's header as a TopBar and decides what its back arrow does. On back it logs
 * analytics events that depend on the card type, then passes null to the view model's
 * updateSelectedModel. The handler reads stateHolder when it is tapped, so it reports whether text
 * was typed at that moment.
 */
package app.switchpage.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import app.model.enums2.CardType
import app.analytics.AnalyticsLogger

class SwitchPageCardItem(private val dataModel: SwitchPageDataModel, private val stateHolder: MutableState<TextFieldValue>, private val viewModel: SwitchPageViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A null cardTitle falls back to an empty title, so the bar is still shown.
        TopBar(title = dataModel.cardTitle ?: "", onBackClick = onBackClick)
    }
    /**
     * For the two input cards, a non-empty field logs an extra "entered" event before the plain
     * back event. For example, typing "abc" yields two events, while an empty field yields one.
     * Other card types log nothing.
     */
    private val onBackClick: () -> Unit = {
        when (dataModel.viewType) {
            CardType.CUSTOM_MESSAGE_ON_BW_CARD -> {
                if (stateHolder.value.text.length > 0) AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "bw_custom_message_entered_back")
                AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "bw_custom_message_back")
            }
            CardType.REDIRECT_URL_CARD -> {
                if (stateHolder.value.text.length > 0) AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "redirect_url_entered_back")
                AnalyticsLogger.logPageClick("SwitchPage", "SwitchPageFragment", "redirect_url_back")
            }
            else -> {}
        }
        viewModel.updateSelectedModel(null)
    }
}
