package app.blocklist.search

import app.blocker.model.AppsListItem
import com.airbnb.mvrx.Async

/**
 * Same reducer shape: copies state with keywordWebsiteAppList set to the given Async and leaves other
 * fields unchanged.
 */
object ApplyExecuteResultAlt :
    Function2<NewKeywordWebsiteAppListState, Async<List<AppsListItem>>, NewKeywordWebsiteAppListState> {
    override operator fun invoke(
        state: NewKeywordWebsiteAppListState,
        execution: Async<List<AppsListItem>>
    ): NewKeywordWebsiteAppListState {
        return state.copy(keywordWebsiteAppList = execution)
    }
}
