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
    /**
     * State updates are applied in order, and an exception skips the remaining updates.
     */
    override fun invoke(result: List<*>) {
        try {
            // True for every list type except NEW_INSTALL_APP_LIST.
            val isNotNewInstallList = listType != ListCategory.NEW_INSTALL_APP_LIST
            viewModel.setState(NewInstallFlagLambda(isNotNewInstallList))
            viewModel.setState(ListTypeLambda(listType))
            AppLogger.info("Succeed==>$listType")
            viewModel.setState(SetListTypeAction(listType, 1))
            viewModel.setState(StateUpdater(listType, 2))
            viewModel.setState(StateUpdateLambda(listType, 0))
            viewModel.setState(ClearListStateLambda)
        }catch (ex : Exception)
        {
            AppLogger.error(ex)
        }
        // Runs even if an update threw, because it sits outside the try.
        viewModel.withState(KeywordPageStateDispatcher(viewModel))
    }
}
