/*
 * Searches the loaded entries for blocked websites whose name contains the query; each match
 * becomes a TorleLio row wrapped in an AppsListItem with 0 as its first argument.
 */
package app.blocklist.search

import app.blocker.config.FilterOption
import app.blocker.model.AppsListItem
import app.blocker.prompts.CommonUtils
import app.callbacks.WebsiteDataLoader
import org.syretec.torlelio.database.BlockWordWebApp.TorleLio
import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionApiResponse
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * The name test is a case-sensitive substring match: the query "ample" matches "example.com", but
 * "Ample" does not.
 */
suspend fun NewKeywordWebsiteAppListViewModel.websiteBlockSearchJob(
    searchQuery: String
): List<AppsListItem> {
    // A null loader result or null data gives an empty list; because the filter demands a non-null
    // name, the "" fallbacks in the map are never reached for blockName or webOrApp.
    val allWebsites = buildList {
        WebsiteDataLoader.loadWebsiteData(
            TorleLioAppSharePref,
            CommonUtils,
            NewGetWordActionApiResponse::class.java,
        )?.data?.let { d ->
            addAll(
                d.filter { a ->
                    a?.type == FilterOption.TYPE_BLOCK.value &&
                        a?.category == FilterOption.CATEGORY_WEBSITE.value &&
                        a?.name?.contains(searchQuery) == true
                }.map { a ->
                    TorleLio(blockName = a?.name ?: "", webOrApp = "2_" + (a?.name ?: ""))
                },
            )
        }
    }
    // Each webOrApp is "2_" plus the name, so a website and a keyword with the same text stay
    // distinct.
    return allWebsites.map { AppsListItem(itemType = 0, blocker = it) }
}
