/*
 * Starts a partner request for the card described by a SwitchPageDataModel. It marks the view
 * model's result as loading, turns the card type into a number, builds the title and message, and
 * hands PartnerRequestLauncher a SwitchPageResultHandler that forwards any Pair it gets to
 * viewModel.setResult. The incoming state is not read.
 */
package app.switchpage.state

import app.model.enums2.CardType
import app.model.enums2.PartnerSentenceType
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import switchpage.PartnerRequestLauncher

class ShowCardLambda(
    private val viewModel: SwitchPageViewModel,
    private val dataModel: SwitchPageDataModel,
    private val cardResources: PartnerSentenceType,
) : (SwitchPageState) -> Unit {
    override fun invoke(state: SwitchPageState) {
        // Called before the launch, so it runs even if the launch call throws.
        viewModel.markResultLoading()
        // Numeric card type expected by the partner request launcher
        val cardTypeView = when (dataModel.viewType) {
            CardType.SWITCH_HEART_CARD -> 1
            CardType.SWITCH_UNSUPPORTED_BROWSER_CARD -> 7
            CardType.SWITCH_BLOCK_IMAGE_VIDEO_CARD -> 6
            CardType.SWITCH_SEARCH_RESULT_FILTER_CARD -> 12
            CardType.SWITCH_PREVENT_UNINSTALL_CARD -> 2
            CardType.SWITCH_BLOCK_NOTIFICATION_DRAWER_CARD -> 14
            CardType.SWITCH_BLOCK_NEW_INSTALL_APP_CARD -> 9
            CardType.REDIRECT_URL_CARD -> 15
            CardType.SWITCH_ACCOUNTABILITY_PARTNER_CARD -> 4
            CardType.SWITCH_VPN_CARD -> 11
            else -> 0
        }
        val title = dataModel.cardTitle
        // Only a REDIRECT_URL_CARD gets a message. For example, with redirectUrl null and
        // cardInfoMessage "Hi" the message is "Hi". With both null it is empty, and every other
        // card type also gets an empty message.
        val message = if (dataModel.viewType == CardType.REDIRECT_URL_CARD) {
            dataModel.redirectUrl ?: dataModel.cardInfoMessage ?: ""
        } else {
            ""
        }
        val handler = SwitchPageResultHandler(viewModel)
        PartnerRequestLauncher.launchPartnerRequest(
            viewModel.viewModelScope,
            cardResources,
            cardTypeView,
            title,
            message,
            viewModel.apiWithParamsCalls,
            handler,
        )
    }
}
