/*
 * Starts a keyword search for the list category held in the state it is given. Each category pairs
 * its own search call with its own reducer, and execute runs the search on the IO dispatcher and
 * hands the result to that reducer. The keyword is fixed when the dispatcher is built, while the
 * category is read anew on every call.
 */
package app.blocklist.search

import app.blocker.config.ListCategory
import kotlinx.coroutines.Dispatchers
import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel

class StateActionDispatcher(private val stateCollector: NewKeywordWebsiteAppListViewModel, private val keyword: String) : (NewKeywordWebsiteAppListState) -> Unit {
    override fun invoke(state: NewKeywordWebsiteAppListState) {
        // A category with no branch here starts no search.
        when (state.keywordWebsiteAppIdentifiers) {
            ListCategory.BLOCK_LIST_KEYWORD -> stateCollector.execute({ stateCollector.keywordBlockSearchJob(keyword) }, Dispatchers.IO, SearchStateReducerOne)
            ListCategory.BLOCK_LIST_WEBSITE -> stateCollector.execute({ stateCollector.websiteBlockSearchJob(keyword) }, Dispatchers.IO, SearchStateReducerTwo)
            ListCategory.BLOCK_LIST_APP -> stateCollector.execute({ stateCollector.appBlockSearchJob(keyword) }, Dispatchers.IO, SearchStateReducerThree)
            ListCategory.WHITE_LIST_KEYWORD -> stateCollector.execute({ stateCollector.keywordWhitelistSearchJob(keyword) }, Dispatchers.IO, SearchStateReducerFour)
            ListCategory.WHITE_LIST_WEBSITE -> stateCollector.execute(SearchWebsiteAppsSuspendLambda(stateCollector, keyword), Dispatchers.IO, SearchStateReducerFive)
            // The bound reference ::invoke passes the object's invoke method as the suspend block.
            ListCategory.WHITE_LIST_APP -> stateCollector.execute(SearchWhitelistAppsCoroutine(stateCollector, keyword)::invoke, Dispatchers.IO, ApplyExecuteResultAlt)
            ListCategory.NEW_INSTALL_APP_LIST -> stateCollector.execute(SearchNewInstallAppsCoroutine(stateCollector, keyword)::invoke, Dispatchers.IO, ApplyExecuteResultAltTwo)
        }
    }
}
