/*
 * Requests partner removal and logs any exception, then always invokes callback on Main, whether
 * or not the removal succeeded.
 */
package belderel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.syretec.torlelio.features.switchPage.data.RemovePartnerApiParam

internal suspend fun removePartnerCoroutine(
    apiCalls: TorleLioApiCalls,
    callback: (() -> Unit)?
) {
    try {
        apiCalls.getApiService().removePartner(RemovePartnerApiParam())
    } catch (e: Exception) {
        AppLogger.logError(e)
    }
    withContext(Dispatchers.Main) {
        callback?.invoke()
    }
}
