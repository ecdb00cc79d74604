package app.blocklist.search

import app.blocker.model.AppsListItem
import com.airbnb.mvrx.Async

/**
 * Stores any async result in keywordWebsiteAppList and copies every other field unchanged.
 */
class SetSubscriptionResult: (NewKeywordWebsiteAppListState, Async<List<AppsListItem>>) -> NewKeywordWebsiteAppListState {
    override fun invoke(state: NewKeywordWebsiteAppListState, async: Async<List<AppsListItem>>): NewKeywordWebsiteAppListState {
        return state.copy(
            keywordWebsiteAppList = async
        )
    }

    companion object {
        val instance = SetSubscriptionResult()
    }
}
