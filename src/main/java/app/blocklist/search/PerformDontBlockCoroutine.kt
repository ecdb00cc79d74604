/*
 * A suspending action that asks the repository not to block the given keyword. The Boolean result
 * it reports is dropped by a no-op callback.
 */
package app.blocklist.search

import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel

@ListInternal
class PerformDontBlockCoroutine(val viewModel: NewKeywordWebsiteAppListViewModel, val keyword: String) {
    suspend operator fun invoke() {
        viewModel.keywordWebsiteAppListRepository.dontBlockNewApp(keyword, IgnoreBooleanResult)
    }

    object IgnoreBooleanResult : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
        }
    }
}
