/*
 * Decides from server user data how to resynchronise a purchase. If the premium record's payment
 * method is google and its plan name equals its purchase token, it queries the billing client and
 * passes the transaction to PurchaseTransactionHandler. In every other case, including missing
 * data or a missing premium record, it refreshes premium status and continues with
 * AnonymousPurchaseSyncLambda.
 */
package app.subscription

import kotlinx.coroutines.CoroutineScope
import app.billing.BillingHelper
import org.syretec.torlelio.model.TorleLioUserData

class PremiumCheckLambda(
    private val scope: CoroutineScope,
    private val owner: SubscriptionManager,
    private val callback: ((Float) -> Unit)?,
) : (TorleLioUserData?) -> Unit {
    override operator fun invoke(result: TorleLioUserData?) {
        val data = result
        val onProgress = callback
        val manager = owner
        if (data?.data?.premiumInformation != null) {
            val premiumInformation = data.data.premiumInformation!!
            if (premiumInformation.paymentMethod == "google" && premiumInformation.planName == premiumInformation.purchaseToken) {
                BillingHelper.connectAndQueryInapp(null, "", PurchaseTransactionHandler(manager, onProgress))
            } else {
                manager.refreshPremiumStatus(AnonymousPurchaseSyncLambda(manager, onProgress))
            }
        } else {
            manager.refreshPremiumStatus(AnonymousPurchaseSyncLambda(manager, onProgress))
        }
    }
}
