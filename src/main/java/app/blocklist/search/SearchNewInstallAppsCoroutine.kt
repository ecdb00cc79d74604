/*
 * Searches the loaded data for new-install app entries whose name contains a query string and
 * turns them into rows for the list page. Nothing is loaded unless both the SUB_STATUS and
 * NEW_INSTALLED_APP_BLOCK_SWITCH_ON flags on TorleLioAppSharePref are true. Matches become
 * TorleLio values keyed by package name and are wrapped as AppsListItem(2, …).
 */
package app.blocklist.search

import app.blocker.config.FilterOption
import app.blocker.model.AppsListItem
import app.blocker.prompts.CommonUtils
import app.callbacks.WebsiteDataLoader
import logging.AppLogger
import org.syretec.torlelio.database.BlockWordWebApp.TorleLio
import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionApiResponse
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class SearchNewInstallAppsCoroutine(
    private val viewModel: NewKeywordWebsiteAppListViewModel,
    private val query: String
) {
    suspend operator fun invoke(): List<AppsListItem> {
        // Both flag checks run before any loading, so when either flag is off, no data is read and
        // an empty list comes back.
        if(!TorleLioAppSharePref.SUB_STATUS)
            return emptyList()

        if(!TorleLioAppSharePref.NEW_INSTALLED_APP_BLOCK_SWITCH_ON)
            return emptyList()

        val source = viewModel.keywordWebsiteAppListRepository
        val entries: MutableList<TorleLio> = mutableListOf()

        /**
         * Get New Install Apps
         */
        AppLogger.log("==>Check is it working")
        val websiteData = WebsiteDataLoader.loadWebsiteData(
            TorleLioAppSharePref,
            CommonUtils,
            NewGetWordActionApiResponse::class.java
        )
        if (websiteData != null) {
            val filteredList = websiteData.data
                ?.filter {
                    // Each raw entry is logged before it is tested, including null entries.
                    AppLogger.log(it.toString())
                    // ignoreCase is false, so the query "Chat" matches "ChatApp" but not
                    // "chatapp"; an empty query matches every non-null name, and a null name never
                    // matches.
                    it?.type == FilterOption.TYPE_NEW_INSTALL.value &&
                    it.category == FilterOption.CATEGORY_APP.value &&
                    it.name?.contains(query, false) ?: false
                }
                ?.map {
                    // The id uses the package name, not the display name: name "Maps" with package
                    // "pkg.a" gives ("Maps", "7_pkg.a", "pkg.a").
                    TorleLio(0, it?.name ?: "", "7_" + (it?.packageName ?: ""), it?.packageName ?: "")
                } ?: emptyList()
            entries.addAll(filteredList)
        }

        // Unlike the whitelist loaders, these rows use 2 as the first AppsListItem argument, and
        // no limit flag is sent to the view model.
        val listItems = entries.map {
            AppsListItem(2, it)
        }
        return listItems
    }

}
