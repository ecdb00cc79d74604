package belderel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.syretec.torlelio.features.updatePassword.data.UpdatePasswordParam

// ──────────────────────────────────────────────────────────────────────────
// Coroutine API — updatePassword
//
// Passes whether the response status is "success" to the callback;
// callback runs on Main dispatcher.
// ──────────────────────────────────────────────────────────────────────────
internal suspend fun TorleLioApiCalls.updatePasswordCoroutine(
    email: String,
    newPassword: String,
    callback: ((Boolean) -> Unit)?,
) {
    val isSuccess = try {
        // A null body makes the left side null, which never equals "success", so the result is
        // false.
        getApiService()
            .updatePassword(UpdatePasswordParam(email, newPassword))
            .body
            ?.status == "success"
    } catch (e: Exception) {
        AppLogger.logError(e)
        false
    }
    // The exception path yields false too, so the callback always gets exactly one Boolean on
    // Main.
    withContext(Dispatchers.Main) { callback?.invoke(isSuccess) }
}
