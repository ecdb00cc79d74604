/*
 * State reducer that replaces the list with a successful empty list and copies every other field
 * unchanged.
 */
package app.blocklist.search

import com.airbnb.mvrx.Success

object ClearListStateLambda : Function1<NewKeywordWebsiteAppListState, NewKeywordWebsiteAppListState> {
    override fun invoke(state: NewKeywordWebsiteAppListState): NewKeywordWebsiteAppListState {
        return state.copy(keywordWebsiteAppList = Success(emptyList()))
    }
}
