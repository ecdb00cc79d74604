/*
 * Builds the whitelist-keyword rows for the list page from the data returned by WebsiteDataLoader.
 * It keeps only entries whose type is the whitelist value and whose category is the keyword value,
 * wraps each as a TorleLio inside AppsListItem(1, …), and tells the view model through
 * SetFreeKeywordLimit whether the result is empty.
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

class FetchWhitelistKeywordsCoroutine(
    private val viewModel: NewKeywordWebsiteAppListViewModel
) {
    private val resultLimit = Int.MAX_VALUE

    suspend operator fun invoke(): List<AppsListItem> {
        val source = viewModel.keywordWebsiteAppListRepository
        val entries: MutableList<TorleLio> = mutableListOf()
        /**
         * Get whitelist Keywords
         */
        val websiteData = WebsiteDataLoader.loadWebsiteData(
            TorleLioAppSharePref,
            CommonUtils,
            NewGetWordActionApiResponse::class.java
        )
        // A null load leaves entries empty, so the call returns an empty list and still reports
        // isEmpty as true.
        if (websiteData != null) {
            val filteredList = websiteData.data
                ?.filter {
                    it?.type == FilterOption.TYPE_WHITELIST.value &&
                    it.category == FilterOption.CATEGORY_KEYWORD.value
                }
                ?.map {
                    // A missing name becomes an empty string in both slots, so name "news" gives
                    // ("news", "4_news") and a null name gives ("", "4_").
                    TorleLio(0, it?.name ?: "", "4_" + (it?.name ?: ""))
                } ?: emptyList()
            entries.addAll(filteredList)
        }
        val listItems = entries.map {
            AppsListItem(1, it)
        }
        // resultLimit is fixed at Int.MAX_VALUE, so this branch runs on every call.
        if (resultLimit == Int.MAX_VALUE) {
            // Zero matched rows gives true; three rows give false.
            val isEmpty = listItems.size < 1
            viewModel.updateState(SetFreeKeywordLimit(isEmpty))
        }
        return listItems
    }
}
