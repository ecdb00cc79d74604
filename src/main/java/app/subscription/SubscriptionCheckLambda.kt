/*
 * Runs after a premium-status refresh. If either the full or lite subscription flag is set, it
 * calls onAlreadySubscribed; otherwise it queries the billing client and lets
 * StoreTransactionProgressLambda store any purchase found. The Boolean from the refresh is
 * ignored.
 */
package app.subscription

import app.billing.BillingHelper
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class SubscriptionCheckLambda(
    private val onAlreadySubscribed: (() -> Unit)?,
    private val owner: SubscriptionManager,
    private val callback: ((Float) -> Unit)?,
) : (Boolean) -> Unit {
    override operator fun invoke(ignored: Boolean) {
        if (TorleLioAppSharePref.SUB_STATUS || TorleLioAppSharePref.SUB_STATUS_LITE) {
            onAlreadySubscribed?.invoke()
        } else {
            val storeTransactionProgressLambda = StoreTransactionProgressLambda(owner, callback)
            BillingHelper.connectAndQueryInapp(null, "", storeTransactionProgressLambda)
        }
    }
}
