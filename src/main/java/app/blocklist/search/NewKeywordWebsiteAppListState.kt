package app.blocklist.search

import app.blocker.config.ListCategory
import app.blocker.model.AppsListItem
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

/**
 * Every field has a default, so the initial state shows block-list keyword identifiers with search
 * and add button visible and no tab selected.
 */
data class NewKeywordWebsiteAppListState(
    val keywordWebsiteAppIdentifiers: ListCategory = ListCategory.BLOCK_LIST_KEYWORD,
    val isItemNewAllBlockOrBlockWhiteDeleteSuccess: Async<Boolean> = Uninitialized,
    val isSearchVisible: Boolean = true,
    val isAddButtonVisible: Boolean = true,
    val isSelectedTabBlockList: Boolean = false,
    val isSelectedTabWhiteList: Boolean = false,
    val isSelectedTabNewInstallApp: Boolean = false,
    val isFreeKeywordLimitAvailable: Boolean = false,
    val isFreeWebsiteLimitAvailable: Boolean = false,
    val isFreeAppLimitAvailable: Boolean = false,
    val displayMessage: Async<String> = Uninitialized,
    val networkMessageApproveRejectVerification: Async<Pair<String, String>> = Uninitialized,
    val selectedAppListItemObj: AppsListItem? = null,
    val keywordWebsiteAppList: Async<List<AppsListItem>> = Uninitialized,
) : MavericksState {
    /**
     * Taking an entry off the block list or the new-install list loosens blocking, so it goes
     * through the partner, time-delay or long-sentence gate.
     */
    val isApprovalRequired: Boolean
        get() = isSelectedTabBlockList || isSelectedTabNewInstallApp

    /** Taking an entry off the whitelist makes blocking stricter, so it needs no approval. */
    val isDeleteAllowed: Boolean
        get() = isSelectedTabWhiteList
}
