package app.blocklist.search

import app.model.enums2.PartnerSentenceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel
import switchpage.RequestPartnerOrTimeDelayAction

@ListInternal
class FetchWebOrAppDetails(
    val viewModel: NewKeywordWebsiteAppListViewModel,
    val requestTypes: PartnerSentenceType,
    val actionType: Int
) : (ViewState) -> Unit {

    override operator fun invoke(p1: ViewState) {
        viewModel.setState(SetEmptyPendingState)
        val item = p1.selectedAppListItem
        val blName = item?.blockName
        val statusText = item?.statusText ?: ""
        val webOrApp = item?.webOrApp ?: ""
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = RequestPartnerOrTimeDelayAction(
                code = actionType,
                blName = blName,
                blType = webOrApp,
                statusText = statusText,
                requestTypes = requestTypes,
                apiWithParamsCalls = viewModel.apiWithParamsCalls,
                success = PostSuccessResult(viewModel)
            )
        )

    }
}
