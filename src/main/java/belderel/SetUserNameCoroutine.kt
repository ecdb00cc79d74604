package belderel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.syretec.torlelio.model.SetUserNameParam

// ──────────────────────────────────────────────────────────────────────────
// Coroutine API — setUserName
//
// Passes the response's `msg` field to the callback; callback runs on Main.
// ──────────────────────────────────────────────────────────────────────────
internal suspend fun TorleLioApiCalls.setUserNameCoroutine(
    params: SetUserNameParam,
    callback: ((String?) -> Unit)?,
) {
    val msg = try {
        // A missing body, a missing msg and an exception all give null, which the callback cannot
        // tell apart.
        getApiService().setUserName(params).body()?.msg
    } catch (e: Exception) {
        AppLogger.logError(e)
        null
    }
    withContext(Dispatchers.Main) { callback?.invoke(msg) }
}
