package app.blocklist.search

import app.blocker.model.AppsListItem
import com.airbnb.mvrx.Async

/**
 * Reducer storing the Async status in keywordWebsiteAppList; Loading, Success and Fail each replace the
 * previous value.
 */
object ApplyExecuteResultAltTwo :
    Function2<NewKeywordWebsiteAppListState, Async<List<AppsListItem>>, NewKeywordWebsiteAppListState> {
    override operator fun invoke(
        state: NewKeywordWebsiteAppListState,
        execution: Async<List<AppsListItem>>
    ): NewKeywordWebsiteAppListState {
        return state.copy(keywordWebsiteAppList = execution)
    }
}
