/*
 * Takes the transaction found by a billing query. If it has a first product id and a purchase
 * token, it stores the order id, plan name and token in shared preferences and calls
 * uploadPaymentData; ProgressRetryLambda then turns the upload result into a status refresh.
 * Otherwise it falls back to refreshing status with AnonymousPurchaseSyncLambda.
 */
package app.subscription

import com.revenuecat.purchases.models.StoreTransaction
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class PurchaseTransactionHandler(
    private val owner: SubscriptionManager,
    private val callback: ((Float) -> Unit)?,
) : (StoreTransaction?) -> Unit {
    override operator fun invoke(result: StoreTransaction?) {
        val transaction = result
        val productId =
            if (transaction?.productIds != null) transaction.productIds.firstOrNull() else null
        val onProgress = callback
        val manager = owner
        // A null transaction, an empty product list, or a null or empty token all select the
        // fallback.
        if (productId.isNullOrEmpty() || transaction?.purchaseToken.isNullOrEmpty()) {
            manager.refreshPremiumStatus(AnonymousPurchaseSyncLambda(manager, onProgress))
        } else {
            TorleLioAppSharePref.GOOGLE_PREIMUM_PALAN_PURCHASED_ORDER_ID = transaction?.orderId ?: ""
            TorleLioAppSharePref.GOOGLE_PURCHASED_PLAN_NAME = transaction?.productIds?.firstOrNull() ?: ""
            TorleLioAppSharePref.GOOGLE_PURCHASED_SUBSCRIPTION_TOKEN = transaction?.purchaseToken ?: ""
            manager.uploadPaymentData(ProgressRetryLambda(manager, onProgress))
        }
    }
}
