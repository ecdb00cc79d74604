/*
 * Adds a tab-keyed keyword, website or app through the view model's repository and hands the
 * caller's callback over wrapped, so the result reaches it. If the call throws, the exception is
 * logged and false is reported instead.
 */
package app.blocklist.search

import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel
import logging.AppLogger

suspend fun NewKeywordWebsiteAppListViewModel.addKeywordWebsiteAppSuspend(
    keywordWebsite: String,
    tab: String,
    packageName: String,
    callback: ((Boolean) -> Unit)?
) {
    try {
        keywordWebsiteAppListRepository.addKeywordWebsiteApp(
            wordName = keywordWebsite,
            packageName = packageName,
            typeKey = tab,
            callback = AddKeywordWebsiteAppResultCallback(callback)
        )
    } catch (e: Exception) {
        AppLogger.logException(e)
        callback?.invoke(false)
    }
}
