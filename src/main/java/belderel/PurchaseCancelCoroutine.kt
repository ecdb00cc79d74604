/*
 * Calls the purchase-cancel endpoint, then passes the response body to
 * PurchaseCancelCallbackCoroutine on the main dispatcher.
 */
package belderel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.syretec.torlelio.model.SetGooglePurchaseCancelParams

internal class PurchaseCancelCoroutine(
    private val apiCalls: TorleLioApiCalls,
    private val params: SetGooglePurchaseCancelParams,
    private val callback: ((Boolean) -> Unit)?,
) {
    suspend operator fun invoke() {
        // Any failure is swallowed without a callback.
        runCatching {
            val data = apiCalls.getApiService().cancelGooglePurchase(params).body
            // The callback runs on the main thread rather than the IO thread that made the
            // request.
            withContext(Dispatchers.Main) {
                PurchaseCancelCallbackCoroutine(data, callback).invoke()
            }
        }
    }
}
