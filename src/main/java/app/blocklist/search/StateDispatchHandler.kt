package app.blocklist.search

import app.blocker.config.ListCategory
import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel

class StateDispatchHandler(
    private val viewModel: NewKeywordWebsiteAppListViewModel
) : (ViewState) -> Unit {

    override operator fun invoke(state: ViewState) {
        // Covers every ListCategory: the three block-list kinds share one tab, and the three
        // whitelist kinds share another.
        when (state.listType) {
                ListCategory.BLOCK_LIST_WEBSITE,
                ListCategory.BLOCK_LIST_KEYWORD,
                ListCategory.BLOCK_LIST_APP -> {
                    viewModel.setState(SetBlockListKeywordTab.instance)
                }

                ListCategory.WHITE_LIST_APP,
                ListCategory.WHITE_LIST_KEYWORD,
                ListCategory.WHITE_LIST_WEBSITE -> {
                    viewModel.setState(SetWhiteListKeywordState.instance)
                }

                ListCategory.NEW_INSTALL_APP_LIST -> {
                    viewModel.setState(SetNewInstallAppListState.instance)
                }
            }
        // Runs after the tab state is chosen, whatever the list type.
        viewModel.execute(KeywordPageStateDispatcher(viewModel))
    }
}
