package app.blocklist.search

import app.blocker.config.ListCategory

/**
 * Selects the new-install app list and clears the whitelist tab flag, so the two stay exclusive.
 */
class SetNewInstallAppListState: (ViewState) -> ViewState {
    override fun invoke(state: ViewState): ViewState {
        return state.copy(
            listType = ListCategory.NEW_INSTALL_APP_LIST,
            isNewInstallSelected = true,
            isWhiteListTab = false,
            isNewInstallListVisible = true
        )
    }

    companion object {
        val instance = SetNewInstallAppListState()
    }
}
