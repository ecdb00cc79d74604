/*
 * Builds a suspend search without running it; when invoked, it loads whitelist website or app
 * entries matching the keyword and wraps each with itemType 1.
 */
package app.blocklist.search

import app.blocker.model.AppsListItem
import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel

fun SearchWebsiteAppsSuspendLambda(stateCollector: NewKeywordWebsiteAppListViewModel, keyword: String): suspend () -> List<AppsListItem> = {
    val combinedApps = stateCollector.keywordWebsiteAppListRepository.loadWhitelistWebsiteApps(keyword)
    combinedApps.map { AppsListItem(itemType = 1, blocker = it) }
}
