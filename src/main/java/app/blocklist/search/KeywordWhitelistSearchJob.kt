/*
 * Searches the loaded entries for whitelisted keywords whose name contains the query and wraps
 * each as a list item, following the block searches' filter-and-map path with TYPE_WHITELIST.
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
 * Matching is a case-sensitive substring test; a query of "" keeps every whitelisted keyword whose
 * name is not null.
 */
suspend fun NewKeywordWebsiteAppListViewModel.keywordWhitelistSearchJob(
    searchQuery: String
): List<AppsListItem> {
    // Nothing is added when the loader result or its data is null, so the result is an empty list.
    val allKeywords = buildList {
        WebsiteDataLoader.loadWebsiteData(
            TorleLioAppSharePref,
            CommonUtils,
            NewGetWordActionApiResponse::class.java,
        )?.data?.let { d ->
            addAll(
                d.filter { a ->
                    a?.type == FilterOption.TYPE_WHITELIST.value &&
                        a?.category == FilterOption.CATEGORY_KEYWORD.value &&
                        a?.name?.contains(searchQuery) == true
                }.map { a ->
                    TorleLio(blockName = a?.name ?: "", webOrApp = "4_" + (a?.name ?: ""))
                },
            )
        }
    }

    // The first argument is 1 here, unlike the 0 used by the block searches. Each webOrApp is "4_"
    // plus the name.
    return allKeywords.map { AppsListItem(1, it) }
}
