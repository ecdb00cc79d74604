package org.syretec.torlelio.features.newBlocklistWhitelistPage

import app.blocker.config.FilterOption
import app.blocker.prompts.CommonUtils
import app.blocklist.search.KeywordWebsiteAppActions
import app.callbacks.WebsiteDataLoader
import org.syretec.torlelio.database.BlockWordWebApp.TorleLio
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionApiResponse
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.SetWordPageItemApiResponse
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * The block list page's access to the user's keyword, website and app lists: the stored copy of
 * the getWordAction reply for reading, and setWordAction (through KeywordWebsiteAppActions) for
 * changes.
 */
class NewBlocklistWhitelistRepo {

    /**
     * Result of one setWordAction call; success is true when the server answered "success" and
     * the lists were fetched again afterwards.
     */
    interface SetWhitelistResult {
        fun addWordResult(success: Boolean, message: String, res: SetWordPageItemApiResponse?)
    }

    /**
     * typeKey carries the list prefix ("1_" to "7_") that picks the list and the category.
     */
    suspend fun addKeywordWebsiteApp(
        wordName: String,
        typeKey: String,
        packageName: String,
        callback: ((Boolean) -> Unit)?
    ) {
        KeywordWebsiteAppActions.addKeywordWebsiteApp(wordName, typeKey, packageName, callback)
    }

    suspend fun removeKeywordWebsiteApp(wordName: String, callback: ((Boolean) -> Unit)?) {
        KeywordWebsiteAppActions.removeKeywordWebsiteApp(wordName, callback)
    }

    /**
     * Takes a newly installed app ("7_" plus the package) off the new-install block list.
     */
    suspend fun dontBlockNewApp(keyword: String, callback: (Boolean) -> Unit) {
        removeKeywordWebsiteApp(keyword, callback)
    }

    /**
     * Whitelisted websites whose name contains keyword, keyed "5_" plus the name.
     */
    fun loadWhitelistWebsiteApps(keyword: String): List<TorleLio> {
        val websiteData = WebsiteDataLoader.loadWebsiteData(
            TorleLioAppSharePref,
            CommonUtils,
            NewGetWordActionApiResponse::class.java
        )
        return websiteData?.data
            ?.filter {
                it?.type == FilterOption.TYPE_WHITELIST.value &&
                    it.category == FilterOption.CATEGORY_WEBSITE.value &&
                    it.name?.contains(keyword) == true
            }
            ?.map { TorleLio(0, it?.name ?: "", "5_" + (it?.name ?: "")) }
            ?: emptyList()
    }
}
