/*
 * Chooses the next step after a login check. When the user is already logged in, premium status is
 * refreshed and SubscriptionCheckLambda decides whether to call onAlreadySubscribed. Otherwise the
 * billing client is queried directly, and StoreTransactionProgressLambda handles any transaction
 * it finds. The String argument is ignored.
 */
package app.subscription

import app.billing.BillingHelper

class LoginResultLambda(
    private val onAlreadySubscribed: (() -> Unit)?,
    private val owner: SubscriptionManager,
    private val callback: ((Float) -> Unit)?,
) : (Boolean, String) -> Unit {
    override operator fun invoke(alreadyLoggedIn: Boolean, ignored: String) {
        val isAlreadyLogin = alreadyLoggedIn
        val onProgress = callback
        val manager = owner
        if (isAlreadyLogin) {
            val subscriptionCheckLambda = SubscriptionCheckLambda(onAlreadySubscribed, manager, onProgress)
            manager.refreshPremiumStatus(subscriptionCheckLambda)
        } else {
            val storeTransactionProgressLambda = StoreTransactionProgressLambda(manager, onProgress)
            BillingHelper.connectAndQueryInapp(null, "", storeTransactionProgressLambda)
        }
    }
}
