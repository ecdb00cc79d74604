package app.billing

import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingResult
import com.revenuecat.purchases.models.StoreTransaction
import j3.b_2
import j3.l_2
import logging.AppLogger

/**
 * Starts the purchase lookup: on setup it queries "inapp", and that handler falls back to "subs".
 */
class BillingConnectionListener(private val billingClient: BillingClientImpl, private val onTransaction:((StoreTransaction?)->Unit)?, private val productId:String) : b_2 {
    override fun onBillingSetupFinished(p0: BillingResult) {
        AppLogger.log("==>>onBillingSetupFinished==${p0.b}")
        AppLogger.log("==>>onBillingSetupFinished==${p0.a}")
        val googleParamsIn = l_2.a_2().apply {
            a = "inapp"
        }.a()

        // Issued for any setup result; a non-zero query result makes the handler fall through to
        // the subscription query.
        billingClient.j(googleParamsIn, InAppPurchaseResponseHandler(onTransaction, billingClient, productId))
    }

    override fun onBillingServiceDisconnected() {
        AppLogger.log("==>>onBillingServiceDisconnected")
        // Disconnection reports null, the same as finding no purchase.
        onTransaction?.invoke(null)
    }

}
