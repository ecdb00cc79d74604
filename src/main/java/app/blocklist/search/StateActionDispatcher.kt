package app.blocklist.search

import app.blocker.config.ListCategory
import kotlinx.coroutines.Dispatchers
import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel

/**
 * Picks a search job and reducer from the list category in state. The keyword is fixed when this
 * is constructed.
 */
class StateActionDispatcher(private val stateCollector: NewKeywordWebsiteAppListViewModel, private val keyword: String) : (NewKeywordWebsiteAppListState) -> Unit {
    override fun invoke(state: NewKeywordWebsiteAppListState) {
        // Each category pairs its search job with its own reducer, and every search runs on
        // Dispatchers.IO.
        when (state.keywordWebsiteAppIdentifiers) {
            ListCategory.BLOCK_LIST_KEYWORD -> ActionDispatcher.dispatch(stateCollector, KeywordBlockSearchJob(stateCollector, keyword), Dispatchers.IO, KeywordBlockSearchReducer)
            ListCategory.BLOCK_LIST_WEBSITE -> ActionDispatcher.dispatch(stateCollector, WebsiteBlockSearchJob(stateCollector, keyword), Dispatchers.IO, WebsiteBlockSearchReducer)
            ListCategory.BLOCK_LIST_APP -> ActionDispatcher.dispatch(stateCollector, AppBlockSearchJob(stateCollector, keyword), Dispatchers.IO, AppBlockSearchReducer)
            ListCategory.WHITE_LIST_KEYWORD -> ActionDispatcher.dispatch(stateCollector, KeywordWhitelistSearchJob(stateCollector, keyword), Dispatchers.IO, KeywordWhitelistSearchReducer)
            // Whitelisted websites are searched through loadWhitelistWebsiteApps, and each result
            // is wrapped with itemType 1.
            ListCategory.WHITE_LIST_WEBSITE -> ActionDispatcher.dispatch(stateCollector, SearchWebsiteAppsSuspendLambda(stateCollector, keyword), Dispatchers.IO, WebsiteWhitelistSearchReducer)
            ListCategory.WHITE_LIST_APP -> ActionDispatcher.dispatch(stateCollector, SearchWhitelistAppsCoroutine(stateCollector, keyword), Dispatchers.IO, AppWhitelistSearchReducer)
            ListCategory.NEW_INSTALL_APP_LIST -> ActionDispatcher.dispatch(stateCollector, SearchNewInstallAppsCoroutine(stateCollector, keyword), Dispatchers.IO, NewInstallAppSearchReducer)
        }
    }
}
