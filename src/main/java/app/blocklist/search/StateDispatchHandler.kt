/*
 * Selects the tab that matches the state's list category, then starts the page's follow-up
 * dispatch. invoke sends one tab-selection reducer to viewModel.updateState, then dispatches a
 * KeywordPageStateDispatcher built on the same view model.
 */
package app.blocklist.search

import app.blocker.config.ListCategory
import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel

class StateDispatchHandler(
    private val viewModel: NewKeywordWebsiteAppListViewModel
) : (NewKeywordWebsiteAppListState) -> Unit {

    override operator fun invoke(state: NewKeywordWebsiteAppListState) {
        when (state.keywordWebsiteAppIdentifiers) {
                // All three block-list categories share one tab.
                ListCategory.BLOCK_LIST_WEBSITE,
                ListCategory.BLOCK_LIST_KEYWORD,
                ListCategory.BLOCK_LIST_APP -> {
                    viewModel.updateState(SetBlockListKeywordTab)
                }

                ListCategory.WHITE_LIST_APP,
                ListCategory.WHITE_LIST_KEYWORD,
                ListCategory.WHITE_LIST_WEBSITE -> {
                    viewModel.updateState(SetWhiteListKeywordState.instance)
                }

                ListCategory.NEW_INSTALL_APP_LIST -> {
                    viewModel.updateState(SetNewInstallAppListState.instance)
                }
            }
        // Runs for every category, after the tab update has been requested.
        viewModel.dispatch(KeywordPageStateDispatcher(viewModel))
    }
}
