package app.blocklist.search

import app.blocker.config.ListCategory

/**
 * Selects the new-install app list and clears the whitelist and block-list tab flags, so only one
 * tab is selected.
 */
class SetNewInstallAppListState: (NewKeywordWebsiteAppListState) -> NewKeywordWebsiteAppListState {
    override fun invoke(state: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return state.copy(
            keywordWebsiteAppIdentifiers = ListCategory.NEW_INSTALL_APP_LIST,
            isSelectedTabNewInstallApp = true,
            isSelectedTabWhiteList = false,
            isSelectedTabBlockList = false
        )
    }

    companion object {
        val instance = SetNewInstallAppListState()
    }
}
