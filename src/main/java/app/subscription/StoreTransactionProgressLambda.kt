/*
 * Handles the transaction returned by a billing query on the login path, reporting 90 first. If
 * there is a product id and a purchase token, it stores the order id, plan name and token in
 * shared preferences, then refreshes premium status and finishes through ProgressFinishLambda.
 * Without them it reports full progress at once.
 */
package app.subscription

import com.revenuecat.purchases.models.StoreTransaction
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class StoreTransactionProgressLambda(
    private val owner: SubscriptionManager,
    private val callback: ((Float) -> Unit)?,
) : (StoreTransaction?) -> Unit {
    override operator fun invoke(result: StoreTransaction?) {
        val transaction = result
        val onProgress = callback
        val manager = owner
        onProgress?.invoke(90F)
        val productId = if (transaction?.productIds != null) transaction.productIds.firstOrNull() else null
        // A null transaction, an empty product list, or a null or empty token all take this
        // branch.
        if (productId.isNullOrEmpty() || transaction?.purchaseToken.isNullOrEmpty()) {
            SubscriptionManager.PremiumStatusCheck.reportFullProgress(onProgress)
        } else {
            TorleLioAppSharePref.GOOGLE_PREIMUM_PALAN_PURCHASED_ORDER_ID = transaction?.orderId ?: ""
            TorleLioAppSharePref.GOOGLE_PURCHASED_PLAN_NAME = transaction?.productIds?.firstOrNull() ?: ""
            TorleLioAppSharePref.GOOGLE_PURCHASED_SUBSCRIPTION_TOKEN = transaction?.purchaseToken ?: ""
            val progressFinishLambda = ProgressFinishLambda(onProgress)
            manager.refreshPremiumStatus(progressFinishLambda)
        }
    }
}
