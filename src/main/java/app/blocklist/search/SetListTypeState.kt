package app.blocklist.search

import app.blocker.config.ListCategory

/**
 * Changes only keywordWebsiteAppIdentifiers and leaves the tab and visibility flags as they were.
 */
class SetListTypeState(private val listType: ListCategory) : (NewKeywordWebsiteAppListState) -> NewKeywordWebsiteAppListState {
    override fun invoke(state: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return state.copy(
            keywordWebsiteAppIdentifiers = listType
        )
    }
}
