package app.blocklist.search

import app.blocker.config.ListCategory

/**
 * Switches to the whitelist keyword tab and clears the new-install and block-list tab flags, so
 * only one tab is selected.
 */
class SetWhiteListKeywordState: (NewKeywordWebsiteAppListState) -> NewKeywordWebsiteAppListState {
    override fun invoke(state: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return state.copy(
            keywordWebsiteAppIdentifiers = ListCategory.WHITE_LIST_KEYWORD,
            isSelectedTabNewInstallApp = false,
            isSelectedTabWhiteList = true,
            isSelectedTabBlockList = false
        )
    }

    companion object {
        val instance = SetWhiteListKeywordState()
    }
}
