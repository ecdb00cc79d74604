/*
 * Starts a partner request for the selected list item. It pulls the item's block name and
 * web-or-app value, then hands them to the launcher together with the request type, the action
 * code and the view model's API caller. The result comes back through PostSuccessResult.
 */
package app.blocklist.search

import app.model.enums2.PartnerSentenceType
import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel
import switchpage.PartnerRequestLauncher

@ListInternal
class FetchWebOrAppDetails(
    val viewModel: NewKeywordWebsiteAppListViewModel,
    val requestTypes: PartnerSentenceType,
    val actionType: Int
) : (NewKeywordWebsiteAppListState) -> Unit {

    override operator fun invoke(p1: NewKeywordWebsiteAppListState) {
        // The network message is set to Loading first, so the state reads Loading until
        // PostSuccessResult stores the reply.
        viewModel.updateState(SetEmptyPendingState)
        val item = p1.selectedAppListItemObj
        val blName = item?.blockName
        val statusText = item?.statusText ?: ""
        // With no selected item, the block name goes out as null, while the web-or-app value falls
        // back to an empty string.
        val webOrApp = item?.webOrApp ?: ""
        // The launcher runs the request on IO itself and posts the dialog pair back on Main.
        PartnerRequestLauncher.launchPartnerRequest(
            viewModel.viewModelScope,
            requestTypes,
            actionType,
            blName,
            webOrApp,
            viewModel.apiWithParamsCalls,
            PostSuccessResult(viewModel)
        )

    }
}
