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
 * Loads the whitelisted apps from the stored keyword/website/app data and
 * tells [viewModel] whether that list is empty.
 */
class LoadWhitelistAppsCoroutine(
    private val viewModel: NewKeywordWebsiteAppListViewModel
) {
    private val limit = Int.MAX_VALUE
    suspend operator fun invoke(): List<AppsListItem> {
        var getKeywordWebsiteApiResponse = mutableListOf<TorleLio>()
        // A null result, or one that is not a NewGetWordActionApiResponse, leaves the list empty
        // instead of failing.
        val response =
            WebsiteDataLoader.loadWebsiteData(
                TorleLioAppSharePref,
                CommonUtils,
                NewGetWordActionApiResponse::class.java
            )
        (response as? NewGetWordActionApiResponse)?.data?.filterNotNull()
            ?.filter {
                // Null entries are dropped first, then only entries matching both the whitelist
                // type and the app category are kept. A package "com.foo" gives webOrApp
                // "6_com.foo", and a missing package gives "6_".
                it.type == FilterOption.TYPE_WHITELIST.value
                        && it.category == FilterOption.CATEGORY_APP.value
            }
            ?.map { data ->
                TorleLio(
                    blockName = data.name.orEmpty(),
                    webOrApp = "6_${data.packageName.orEmpty()}",
                    packageName = data.packageName.orEmpty(),
                    )
            }?.let(getKeywordWebsiteApiResponse::addAll)

        val items = getKeywordWebsiteApiResponse
            .map { app -> AppsListItem(1, app) }
        if (limit == Int.MAX_VALUE) {
            // Empty means no matching entries, so a failed load also reports an empty list.
            val isListEmpty = items.size < 1
            viewModel.updateState(SetFreeAppLimit(isListEmpty))
        }
        return items
    }
}
