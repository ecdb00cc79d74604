/*
 * Finds whitelisted app entries whose name contains the query and turns them into rows for the
 * list page. Data comes from WebsiteDataLoader; entries must have the whitelist type and the app
 * category, and each match becomes AppsListItem(1, TorleLio(…)) keyed by package name. No flags
 * are checked and no state is updated.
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

class SearchWhitelistAppsCoroutine(
    private val viewModel: NewKeywordWebsiteAppListViewModel,
    private val query: String
) {
    suspend operator fun invoke(): List<AppsListItem> {
        val source = viewModel.keywordWebsiteAppListRepository
        val entries: MutableList<TorleLio> = mutableListOf()

        /**
         * Get Whitelisted Apps
         */
        val websiteData = WebsiteDataLoader.loadWebsiteData(
            TorleLioAppSharePref,
            CommonUtils,
            NewGetWordActionApiResponse::class.java
        )
        // A null load, or null data, yields an empty list.
        if (websiteData != null) {
            val filteredList = websiteData.data
                ?.filter {
                    // The name test is case-sensitive, and an entry with a null name is dropped by
                    // the ?: false fallback.
                    it?.type == FilterOption.TYPE_WHITELIST.value &&
                    it.category == FilterOption.CATEGORY_APP.value &&
                    it.name?.contains(query, false) ?: false
                }
                ?.map {
                    // Package "pkg.b" gives id "6_pkg.b"; a missing package gives "6_" and an
                    // empty fourth argument.
                    TorleLio(0, it?.name ?: "", "6_" + (it?.packageName ?: ""), it?.packageName ?: "")
                } ?: emptyList()
            entries.addAll(filteredList)
        }
        val listItems = entries.map {
            AppsListItem(1, it)
        }
        return listItems
    }
}
