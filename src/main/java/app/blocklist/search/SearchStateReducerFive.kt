package app.blocklist.search

import app.blocker.model.AppsListItem
import com.airbnb.mvrx.Async

object SearchStateReducerFive : Function2<NewKeywordWebsiteAppListState, Async<List<AppsListItem>>, NewKeywordWebsiteAppListState> {
    override fun invoke(
        state: NewKeywordWebsiteAppListState,
        async: Async<List<AppsListItem>>
    ): NewKeywordWebsiteAppListState {
        // Replaces only keywordWebsiteAppList; copy carries every other state field over unchanged.
        return state.copy(keywordWebsiteAppList = async)
    }
}
