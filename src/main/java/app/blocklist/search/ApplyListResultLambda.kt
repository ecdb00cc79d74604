/*
 * Switches the keyword/website/app list page to a given list category once a load finishes, then
 * hands control to the page dispatcher. The incoming list is never read; invoke runs a fixed chain
 * of view-model state updates.
 */
package app.blocklist.search

import app.blocker.config.ListCategory
import app.navigation2.SetListTypeAction
import app.vpn.detail.StateUpdater
import logging.AppLogger
import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel

class ApplyListResultLambda(
    val viewModel: NewKeywordWebsiteAppListViewModel,
    val listType: ListCategory
) : Function1<List<*>, Unit> {
    override fun invoke(result: List<*>) {
        try {
            // The add button is hidden only for the new-install list.
            val isNotNewInstallList = listType != ListCategory.NEW_INSTALL_APP_LIST
            viewModel.updateState(SetAddButtonVisible(isNotNewInstallList))
            viewModel.updateState(SetListTypeState(listType))
            AppLogger.info("Succeed==>$listType")
            viewModel.updateState(SetListTypeAction(listType, 1))
            viewModel.updateState { StateUpdater(listType, 2)(this) as NewKeywordWebsiteAppListState }
            viewModel.updateState { StateUpdateLambda(listType, 0)(this) as NewKeywordWebsiteAppListState }
            viewModel.updateState(ClearListStateLambda)
        }catch (ex : Exception)
        {
            AppLogger.error(ex)
        }
        // This sits outside the try, so the dispatch still runs after an exception is logged
        // above.
        viewModel.dispatch(KeywordPageStateDispatcher(viewModel))
    }
}
