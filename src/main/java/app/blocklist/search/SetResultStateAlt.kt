package app.blocklist.search

import app.blocker.model.AppsListItem
import com.airbnb.mvrx.Async

/**
 * Writes the given async value to keywordWebsiteAppList and nothing else, using one shared instance.
 */
class SetResultStateAlt: (NewKeywordWebsiteAppListState, Async<List<AppsListItem>>) -> NewKeywordWebsiteAppListState {
    override fun invoke(state: NewKeywordWebsiteAppListState, async: Async<List<AppsListItem>>): NewKeywordWebsiteAppListState {
        return state.copy(
            keywordWebsiteAppList = async
        )
    }

    companion object {
        val instance = SetResultStateAlt()
    }
}
