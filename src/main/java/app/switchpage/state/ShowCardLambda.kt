package app.switchpage.state

import app.model.enums2.CardType
import app.model.enums2.PartnerSentenceType
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import switchpage.PartnerRequestLauncher

/**
 * Launches a partner request for the current card. The result arrives through
 * SwitchPageResultHandler into resultState.
 */
class ShowCardLambda(
    private val viewModel: SwitchPageViewModel,
    private val dataModel: SwitchPageDataModel,
    private val cardResources: PartnerSentenceType,
) : (SwitchPageState) -> Unit {
    override fun invoke(state: SwitchPageState) {
        // Sets resultState to Loading first, so an earlier Success is not read as this request's
        // result.
        viewModel.setState(ClearEventStateLambda)
        // Numeric card type expected by the partner request launcher
        val cardTypeView = when (dataModel.viewType) {
            // Card types not listed below are sent as 0.
            CardType.PARTNER -> 1
            CardType.ALLOW -> 7
            CardType.CONFIRM -> 6
            CardType.NFC -> 12
            CardType.ACCOUNTABILITY_REPORT -> 2
            CardType.REMINDER -> 14
            CardType.TEXT_INPUT -> 9
            CardType.BUDDY_PAIR -> 15
            CardType.REDIRECT_URL_CARD -> 4
            CardType.HOTP_CARD -> 11
            else -> 0
        }
        val title = dataModel.cardTitle
        // Only redirect URL cards pass a message. A null message becomes an empty string.
        val message = if (dataModel.viewType == CardType.REDIRECT_URL_CARD) {
            dataModel.cardInfoMessage ?: ""
        } else {
            ""
        }
        val handler = SwitchPageResultHandler(viewModel)
        PartnerRequestLauncher.launchPartnerRequest(
            viewModel.scope,
            cardResources,
            cardTypeView,
            title,
            message,
            viewModel.apiWithParamsCalls,
            handler,
        )
    }
}
