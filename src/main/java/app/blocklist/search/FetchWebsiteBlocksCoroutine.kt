/*
 * Builds the website block list from the saved word-action response, and records on the view model
 * whether the free website limit still has room. Callers invoke the object itself through operator
 * invoke.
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

object FetchWebsiteBlocksCoroutine {

    suspend operator fun invoke(viewModel: NewKeywordWebsiteAppListViewModel): List<AppsListItem> {
        val limit = Int.MAX_VALUE
        val limitDefault = 10

        val websiteList = WebsiteDataLoader.loadWebsiteData(
            TorleLioAppSharePref,
            CommonUtils,
            NewGetWordActionApiResponse::class.java
        ) as NewGetWordActionApiResponse?

        val blockerModel: MutableList<TorleLio> = mutableListOf()

        // Null data makes the safe-call chain yield null, so nothing is added and the result is
        // empty.
        if (websiteList != null) {
            // Filter and map data
            val list2 = websiteList.data
                ?.filter { it != null && it.type == FilterOption.TYPE_BLOCK.value && it.category == FilterOption.CATEGORY_WEBSITE.value }
                ?.map {
                    // webOrApp is the site name with a 2_ prefix; packageName is not passed here.
                    TorleLio(
                        blockName = it?.name ?: "",
                        webOrApp = "2_" + it?.name.orEmpty()
                    )
                }

            // Add the result to blockerModel if not null
            list2?.let { blockerModel.addAll(it) }
        }

        // Map to AppsListItem
        val appsListItemsList = blockerModel.map {
            AppsListItem(0, it)
        }

        if (limit == Int.MAX_VALUE) {
            // The flag is true for under 10 items with SUB_STATUS_LITE, or under 3 otherwise; for
            // example, 10 sites with LITE gives false.
            val state = appsListItemsList.size < if (TorleLioAppSharePref.SUB_STATUS_LITE) limitDefault else 3
            viewModel.updateState(SetFreeWebsiteLimit(state))
        }

        return appsListItemsList
    }
}
