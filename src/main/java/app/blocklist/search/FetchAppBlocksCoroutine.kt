/*
 * Builds the app block list shown on the page from the saved word-action response, and records on
 * the view model whether the free app limit still has room. The response is read through
 * WebsiteDataLoader and narrowed to block entries of the app category. Each kept entry becomes a
 * TorleLio record wrapped as an AppsListItem.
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

object FetchAppBlocksCoroutine {
    suspend fun fetchAppBlocksCoroutine(viewModel: NewKeywordWebsiteAppListViewModel): List<AppsListItem> {
        val limit = Int.MAX_VALUE
        val limitDefault = 10
        val responseInfo: NewGetWordActionApiResponse? = WebsiteDataLoader.loadWebsiteData(
            TorleLioAppSharePref,
            CommonUtils,
            NewGetWordActionApiResponse::class.java
        ) as NewGetWordActionApiResponse?
        val blockerModel = mutableListOf<TorleLio>()
        // A null response or null data leaves the list empty, so the limit flag below becomes
        // true, since 0 is below either threshold.
        if (responseInfo != null) {
            val data = responseInfo.data
            if (data != null) {
                val filteredAppList = data.filter { app ->
                    app != null && app.type == FilterOption.TYPE_BLOCK.value &&
                            app.category == FilterOption.CATEGORY_APP.value
                }

                // Each record's webOrApp is the package name with a 3_ prefix; a missing name or
                // package becomes an empty string.
                val transformedList = filteredAppList.map { app ->
                    TorleLio(
                        blockName = app?.name.orEmpty(),
                        webOrApp = "3_" + app?.packageName.orEmpty(),
                        packageName = app?.packageName.orEmpty()
                    )
                }
                blockerModel.addAll(transformedList)
            }
        }
        val resultList = blockerModel.map { model ->
            AppsListItem(0, model)
        }

        // limit is Int.MAX_VALUE, so this always runs. The flag is true while the count is under
        // 10 with SUB_STATUS_LITE, or under 3 otherwise; for example, 3 apps without LITE gives
        // false.
        if (limit == Int.MAX_VALUE) {
            viewModel.updateState(
                SetFreeAppLimit(
                    resultList.size < if (TorleLioAppSharePref.SUB_STATUS_LITE) limitDefault else 3
                )
            )
        }
        return resultList
    }
}
