/*
 * Reducer that takes the page state and an Async list and returns a copy whose
 * keywordWebsiteAppList is that Async; all other fields carry over.
 */
package app.blocklist.search

import app.blocker.model.AppsListItem
import com.airbnb.mvrx.Async

object SetExecutionResultLambda : Function2<NewKeywordWebsiteAppListState, Async<List<AppsListItem>>, NewKeywordWebsiteAppListState> {
    override fun invoke(state: NewKeywordWebsiteAppListState, list: Async<List<AppsListItem>>): NewKeywordWebsiteAppListState {
        return state.copy(keywordWebsiteAppList = list)
    }
}
