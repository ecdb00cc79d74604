package belderel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.syretec.torlelio.model.RemoveSyncRequestOfUserParams
import app.blocker.prompts.CommonUtils

// ──────────────────────────────────────────────────────────────────────────
// Coroutine API — removeSyncRequest
//
// Passes the response status to the callback, or 400 when there is none;
// callback runs on Main.
// ──────────────────────────────────────────────────────────────────────────
internal suspend fun TorleLioApiCalls.removeSyncRequestCoroutine(
    userId: String,
    callback: ((Int) -> Unit)?,
) {
    val status: Int? = try {
        // With no signed-in user, `!!` throws; the catch below turns that into a null status, so
        // the callback still gets 400.
        val uid = CommonUtils.getCurrentUser()!!.uid
        getApiService()
            .removeSyncRequest(RemoveSyncRequestOfUserParams(userId, uid))
            .body
            ?.status
    } catch (e: Exception) {
        AppLogger.logError(e)
        null
    }
    // The 400 fallback covers a missing body, a missing status and any exception alike.
    withContext(Dispatchers.Main) { callback?.invoke(status ?: 400) }
}
