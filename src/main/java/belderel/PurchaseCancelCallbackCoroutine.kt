/*
 * Maps a purchase-cancel response to a Boolean for an optional callback.
 */
package belderel

import org.syretec.torlelio.model.SetGooglePurchaseCancelData

internal class PurchaseCancelCallbackCoroutine(
    private val data: SetGooglePurchaseCancelData?,
    private val callback: ((Boolean) -> Unit)?,
) {
    suspend operator fun invoke() {
        // Null data or any text other than "canceled" gives false.
        val isCanceled = data?.data == "canceled"
        if (isCanceled) callback?.invoke(true) else callback?.invoke(false)
    }
}
