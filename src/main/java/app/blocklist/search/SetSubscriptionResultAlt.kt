package app.blocklist.search

import app.blocker.model.AppsListItem
import com.airbnb.mvrx.Async

/**
 * Same update as SetSubscriptionResult: only keywordWebsiteAppList is replaced with the given async
 * value.
 */
class SetSubscriptionResultAlt: (NewKeywordWebsiteAppListState, Async<List<AppsListItem>>) -> NewKeywordWebsiteAppListState {
    override fun invoke(state: NewKeywordWebsiteAppListState, async: Async<List<AppsListItem>>): NewKeywordWebsiteAppListState {
        return state.copy(
            keywordWebsiteAppList = async
        )
    }

    companion object {
        val instance = SetSubscriptionResultAlt()
    }
}
