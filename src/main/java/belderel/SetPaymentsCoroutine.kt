package belderel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.syretec.torlelio.model.PushPaymentDataRequestParamNew

// ──────────────────────────────────────────────────────────────────────────
// Coroutine API — pushPaymentData
//
// Passes whether the response status is "success" to the callback;
// callback runs on Main dispatcher.
// ──────────────────────────────────────────────────────────────────────────
internal suspend fun TorleLioApiCalls.setPaymentsCoroutine(
    params: PushPaymentDataRequestParamNew,
    callback: ((Boolean) -> Unit)?,
) {
    val isSuccess = try {
        val response = getApiService().pushPaymentData(params).body
        // A missing body, or any status other than "success", counts as failure.
        response?.status == "success"
    } catch (e: Exception) {
        AppLogger.logError(e)
        false
    }
    // Runs after both the success and the exception path, so the callback is always invoked once.
    withContext(Dispatchers.Main) { callback?.invoke(isSuccess) }
}
