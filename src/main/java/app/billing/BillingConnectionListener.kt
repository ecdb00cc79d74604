/*
 * Starts the purchase lookup once the Play billing client finishes setup. It queries in-app
 * purchases and hands the result to InAppPurchaseResponseHandler, passing along the same client,
 * product id and callback. The query runs whatever the setup response code is. If the service
 * disconnects, the callback receives null.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.BillingResult
import com.revenuecat.purchases.models.StoreTransaction
import logging.AppLogger

class BillingConnectionListener(private val billingClient: BillingClient, private val onTransaction:((StoreTransaction?)->Unit)?, private val productId:String) : BillingClientStateListener {
    override fun onBillingSetupFinished(p0: BillingResult) {
        AppLogger.log("==>>onBillingSetupFinished==${p0.debugMessage}")
        AppLogger.log("==>>onBillingSetupFinished==${p0.responseCode}")
        val googleParamsIn = QueryPurchasesParams.newBuilder().apply {
            setProductType("inapp")
        }.build()

        billingClient.queryPurchasesAsync(googleParamsIn, InAppPurchaseResponseHandler(onTransaction, billingClient, productId))
    }

    override fun onBillingServiceDisconnected() {
        AppLogger.log("==>>onBillingServiceDisconnected")
        onTransaction?.invoke(null)
    }

}
