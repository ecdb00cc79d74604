package app.navigation2

import app.blocker.config.ListCategory
import app.blocklist.search.NewKeywordWebsiteAppListState

/**
 * Kind 1 of the list page's tab reducers: marks the block-list tab selected for the three
 * BLOCK_LIST categories and unselected for every other category.
 */
class SetListTypeAction(
    private val listType: ListCategory,
    private val kind: Int
) : (NewKeywordWebsiteAppListState) -> NewKeywordWebsiteAppListState {
    override fun invoke(state: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return state.copy(
            isSelectedTabBlockList = listType == ListCategory.BLOCK_LIST_KEYWORD ||
                listType == ListCategory.BLOCK_LIST_WEBSITE ||
                listType == ListCategory.BLOCK_LIST_APP
        )
    }
}
