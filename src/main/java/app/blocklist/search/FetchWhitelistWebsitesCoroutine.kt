/*
 * Builds the whitelist-website rows from the data returned by WebsiteDataLoader, keeping entries
 * with the whitelist type and the website category. Each match becomes AppsListItem(1,
 * TorleLio(…)) with a "5_" prefixed id, and the view model receives SetFreeWebsiteLimit carrying
 * whether nothing matched.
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

class FetchWhitelistWebsitesCoroutine(
    private val viewModel: NewKeywordWebsiteAppListViewModel
) {
    private val resultLimit = Int.MAX_VALUE

    suspend operator fun invoke(): List<AppsListItem> {
        val source = viewModel.keywordWebsiteAppListRepository
        val entries: MutableList<TorleLio> = mutableListOf()

        /**
         * Fetch Whitelist Websites
         */
        val websiteData = WebsiteDataLoader.loadWebsiteData(
            TorleLioAppSharePref,
            CommonUtils,
            NewGetWordActionApiResponse::class.java
        )
        // With no data loaded, entries stays empty and the empty list is both returned and
        // reported through the flag below.
        if (websiteData != null) {
            val filteredList = websiteData.data
                ?.filter {
                    it?.type == FilterOption.TYPE_WHITELIST.value &&
                    it.category == FilterOption.CATEGORY_WEBSITE.value
                }
                ?.map {
                    // The id prefix "5_" separates these rows from keyword rows built with "4_",
                    // so "example.com" gives "5_example.com", and a null name gives "5_".
                    TorleLio(0, it?.name ?: "", "5_" + (it?.name ?: ""))
                } ?: emptyList()
            entries.addAll(filteredList)
        }
        val listItems = entries.map {
            AppsListItem(1, it)
        }
        // resultLimit never changes from Int.MAX_VALUE, so the flag is sent on each call.
        if (resultLimit == Int.MAX_VALUE) {
            val isEmpty = listItems.size < 1
            viewModel.updateState(SetFreeWebsiteLimit(isEmpty))
        }
        return listItems
    }
}
