package app.blocklist.search

import com.airbnb.mvrx.Loading

class ResetStateResult: (NewKeywordWebsiteAppListState) -> NewKeywordWebsiteAppListState {

    override fun invoke(state: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        // Replaces the list with Loading(null) and leaves every other field as it was.
        return state.copy(
            keywordWebsiteAppList = Loading(null)
        )
    }

    companion object {
        val instance = ResetStateResult()
    }
}
