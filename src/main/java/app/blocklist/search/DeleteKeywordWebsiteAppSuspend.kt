/*
 * Removes an entry by name through the view model's repository and forwards the result to the
 * caller's callback. If the call throws, the exception is logged and false is reported.
 */
package app.blocklist.search

import org.syretec.torlelio.features.newBlocklistWhitelistPage.NewKeywordWebsiteAppListViewModel
import logging.AppLogger

suspend fun NewKeywordWebsiteAppListViewModel.deleteKeywordWebsiteAppSuspend(
    keywordWebsite: String,
    callback: ((Boolean) -> Unit)?
) {
    try {
        keywordWebsiteAppListRepository.removeKeywordWebsiteApp(
            wordName = keywordWebsite,
            callback = DeleteKeywordWebsiteAppResultCallback(callback)
        )
    } catch (e: Exception) {
        AppLogger.logException(e)
        callback?.invoke(false)
    }
}
