package app.blocklist.search

import app.blocker.config.ListCategory

/**
 * Switches to the whitelist keyword tab and clears both new-install flags, so only one tab shows.
 */
class SetWhiteListKeywordState: (ViewState) -> ViewState {
    override fun invoke(state: ViewState): ViewState {
        return state.copy(
            listType = ListCategory.WHITE_LIST_KEYWORD,
            isNewInstallSelected = false,
            isWhiteListTab = true,
            isNewInstallListVisible = false
        )
    }

    companion object {
        val instance = SetWhiteListKeywordState()
    }
}
