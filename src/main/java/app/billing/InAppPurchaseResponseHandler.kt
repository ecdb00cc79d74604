/*
 * Handles the result of the in-app purchase query started by BillingConnectionListener. On success
 * with a non-empty list, it picks a purchase and wraps it as an INAPP StoreTransaction. It then
 * passes that to the callback and ends the billing connection. Otherwise it chains a subscription
 * query through SubsPurchaseResponseHandler, which reuses the same client, product id and
 * callback.
 */
package app.billing

import listutils.CollectionUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.models.StoreTransaction
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams

class InAppPurchaseResponseHandler(
    private val onResult: ((StoreTransaction?) -> Unit)?,
    private val billingClient: BillingClient,
    private val productId: String
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: List<Purchase>) {
        val inAppConfigLambda = onResult
        val thisBillingClient = billingClient
        val thisProductId = productId

        var purchase: Purchase? = null
        val purchaseResult: List<Purchase>? = list
        // A response code of 0 is the Play billing OK code. The branch also needs a non-null first
        // purchase.
        if (billingResult.responseCode == 0 && CollectionUtils.firstOrNull<Purchase>(purchaseResult) != null) {
            for (p in purchaseResult.orEmpty()) {
                // Only the first product id of each purchase is compared with productId.
                if (CollectionUtils.firstOrNull(p.products) == thisProductId) {
                    purchase = p
                    break
                }
            }

            // if no match found, fallback to first
            if (purchase == null) {
                purchase = CollectionUtils.firstOrNull(purchaseResult)
            }

            // call the optional callback
            inAppConfigLambda?.invoke(purchase!!.toStoreTransaction(ProductType.INAPP))
            // The connection is closed only on this branch. On the other branch it stays open for
            // the subscription query, and SubsPurchaseResponseHandler closes it.
            thisBillingClient.endConnection()

        } else {
            // No matching in-app purchase; query subscriptions instead
            val googleParams = QueryPurchasesParams.newBuilder().apply {
                setProductType("subs")
            }.build()

            thisBillingClient.queryPurchasesAsync(
                googleParams,
                SubsPurchaseResponseHandler(inAppConfigLambda, thisBillingClient, thisProductId)
            )
        }
    }


}
