package app.blocklist.search

import app.blocker.model.AppsListItem
import com.airbnb.mvrx.Async

/**
 * Reducer that stores the fetch's Async status in keywordWebsiteAppList and keeps every other state field.
 */
object ApplyExecuteResult :
    Function2<NewKeywordWebsiteAppListState, Async<List<AppsListItem>>, NewKeywordWebsiteAppListState> {
    override operator fun invoke(
        state: NewKeywordWebsiteAppListState,
        execution: Async<List<AppsListItem>>
    ): NewKeywordWebsiteAppListState {
        return state.copy(keywordWebsiteAppList = execution)
    }
}
