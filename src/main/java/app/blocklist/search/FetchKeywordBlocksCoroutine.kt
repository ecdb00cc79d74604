/*
 * Builds the keyword block list from the saved word-action response, and records on the view model
 * whether the free keyword limit still has room. Only non-null block entries of the keyword
 * category are kept. Each becomes a TorleLio record wrapped in an AppsListItem with 0 as its first
 * argument.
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

object FetchKeywordBlocksCoroutine {

    suspend fun fetchKeywordBlocksCoroutine(viewModel: NewKeywordWebsiteAppListViewModel): List<AppsListItem> {
        val limit = Int.MAX_VALUE
        val limitDefault = 10
        val apiResponse = WebsiteDataLoader.loadWebsiteData(
            TorleLioAppSharePref,
            CommonUtils,
            NewGetWordActionApiResponse::class.java
        ) as NewGetWordActionApiResponse?
        val blockerModel: MutableList<TorleLio> = mutableListOf()

        if (apiResponse != null) {
            val data = apiResponse.data
            if (data != null) {
                val filteredData = data.filter { dataItem ->
                    dataItem != null && dataItem.type == FilterOption.TYPE_BLOCK.value && dataItem.category == FilterOption.CATEGORY_KEYWORD.value
                }

                for (dataItem in filteredData) {
                    val name = dataItem?.name ?: ""
                    // The tag is the keyword name with a 1_ prefix, so a null name yields just 1_.
                    val tag = "1_" + (dataItem?.name ?: "")

                    blockerModel.add(TorleLio(blockName = name, webOrApp = tag))
                }
            }
        }

        val appsListItemsList: MutableList<AppsListItem> = mutableListOf()
        for (model in blockerModel) {
            appsListItemsList.add(AppsListItem(0, model))
        }

        if (limit == Int.MAX_VALUE) {
            // This runs on every call, since limit is Int.MAX_VALUE. The flag is true while the
            // count is under 10 with SUB_STATUS_LITE, or under 3 otherwise; for example, 2
            // keywords without LITE gives true, and an empty list always gives true.
            val isBlocked = (appsListItemsList.size < if (TorleLioAppSharePref.SUB_STATUS_LITE) limitDefault else 3)
            viewModel.updateState(SetFreeKeywordLimit(isBlocked))
        }

        return appsListItemsList
    }
}
