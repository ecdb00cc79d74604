/*
 * Reducer switching the state to the block-list keyword tab: identifiers become BLOCK_LIST_KEYWORD
 * and block list is the only selected tab, so isApprovalRequired turns true.
 */
package app.blocklist.search

import app.blocker.config.ListCategory

internal object SetBlockListKeywordTab : Function1<NewKeywordWebsiteAppListState, NewKeywordWebsiteAppListState> {
    override fun invoke(state: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return state.copy(
            keywordWebsiteAppIdentifiers = ListCategory.BLOCK_LIST_KEYWORD,
            isSelectedTabBlockList = true,
            isSelectedTabWhiteList = false,
            isSelectedTabNewInstallApp = false
        )
    }
}
