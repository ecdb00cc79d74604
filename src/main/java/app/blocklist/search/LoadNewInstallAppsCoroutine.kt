/*
 * Builds the apps shown in the new-install list as AppsListItem entries with view type 2. invoke
 * returns early when either preference flag is off. Otherwise it logs the result of
 * WebsiteDataLoader, then parses GET_KEYWORD_WEBSITE_APP_API_DATA, keeps only new-install app
 * entries and wraps each one as a TorleLio.
 */
package app.blocklist.search

import app.blocker.model.AppsListItem
import app.blocker.prompts.CommonUtils
import app.callbacks.WebsiteDataLoader
import org.syretec.torlelio.database.BlockWordWebApp.TorleLio
import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionApiResponse
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.blocker.config.FilterOption
import logging.AppLogger

/**
 * Loads the newly installed apps to block, only when the subscription is
 * active and new-install blocking is switched on.
 */
class LoadNewInstallAppsCoroutine(
    private val viewModel: NewKeywordWebsiteAppListViewModel
) {
    suspend operator fun invoke(): List<AppsListItem> {
        // Both the subscription flag and the new-install switch must be true. If either is false,
        // nothing is loaded or parsed and the caller gets an empty list.
        if (!TorleLioAppSharePref.SUB_STATUS || !TorleLioAppSharePref.NEW_INSTALLED_APP_BLOCK_SWITCH_ON) {
            return emptyList()
        }
        AppLogger.log("Check Test app==>")
        var getKeywordWebsiteApiResponse = mutableListOf<TorleLio>()
        val response =
            (WebsiteDataLoader.loadWebsiteData(
                TorleLioAppSharePref,
                CommonUtils,
                NewGetWordActionApiResponse::class.java
            ) as? NewGetWordActionApiResponse)

        // This loaded response is only logged. The returned items come from the stored JSON parsed
        // below.
        AppLogger.log("Check==>pp $response")

        (CommonUtils.fromJson(
            NewGetWordActionApiResponse::class.java,
            TorleLioAppSharePref.GET_KEYWORD_WEBSITE_APP_API_DATA
        ) as? NewGetWordActionApiResponse)?.data?.filterNotNull()
            ?.filter {
                // Entries come from GET_KEYWORD_WEBSITE_APP_API_DATA, and only the new-install
                // type with the app category is kept. A package "com.foo" gives webOrApp
                // "7_com.foo".
                it.type == FilterOption.TYPE_NEW_INSTALL.value &&
                        it.category == FilterOption.CATEGORY_APP.value
            }
            ?.map { data ->
                TorleLio(
                    blockName = data.name.orEmpty(),
                    webOrApp = "7_${data.packageName.orEmpty()}",
                    packageName = data.packageName.orEmpty(),
                )
            }?.let(getKeywordWebsiteApiResponse::addAll)

        // If fromJson yields no NewGetWordActionApiResponse or its data is null, nothing is added
        // and the list is empty.
        return getKeywordWebsiteApiResponse.map { app ->
            AppsListItem(2, app)
        }


    }
}
