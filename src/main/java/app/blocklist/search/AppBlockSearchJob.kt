/*
 * Searches the loaded word-action entries for blocked apps whose name contains the query, and
 * turns each match into a list item. Entries come back from WebsiteDataLoader and are filtered by
 * type, category and name. Each match becomes a TorleLio row keyed by its package and is wrapped
 * in an AppsListItem. The other search jobs follow this same path with a different category, type
 * or key prefix.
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

suspend fun NewKeywordWebsiteAppListViewModel.appBlockSearchJob(
    searchQuery: String,
): List<AppsListItem> {
    // If the loader result or its data is null, nothing is added and the search returns an empty
    // list.
    val allApps = buildList {
        WebsiteDataLoader.loadWebsiteData(
            TorleLioAppSharePref,
            CommonUtils,
            NewGetWordActionApiResponse::class.java,
        )?.data?.let { d ->
            addAll(
                d.filter { a ->
                    a?.type == FilterOption.TYPE_BLOCK.value &&
                        a?.category == FilterOption.CATEGORY_APP.value &&
                        a?.name?.contains(searchQuery) == true
                }.map { a ->
                    TorleLio(
                        blockName = a?.name ?: "",
                        webOrApp = "3_" + (a?.packageName ?: ""),
                        packageName = a?.packageName ?: "",
                    )
                },
            )
        }
    }

    // Each webOrApp is "3_" plus packageName. An app with a null packageName gets "3_" alone, so
    // several such apps share one key.
    return allApps.map { AppsListItem(itemType = 0, blocker = it) }
}
