/*
 * Handles the subscription query, which is the last step of the purchase lookup chain. On success
 * with a non-empty list, it prefers the purchase whose first product id equals productId,
 * otherwise the first purchase. It passes that purchase to the callback as a SUBS
 * StoreTransaction. On failure or an empty list, the callback receives null.
 */
package app.billing

import listutils.CollectionUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.models.StoreTransaction
import com.android.billingclient.api.PurchasesResponseListener

class SubsPurchaseResponseHandler(
    private val onResult: ((StoreTransaction?) -> Unit)?,
    private val billingClient: BillingClient,
    private val productId: String
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: List<Purchase>) {
        val iAPProductsListener = onResult
        val thisBillingClient = billingClient
        val thisProductId = productId

        var purchase: Purchase? = null
        val purchaseResult: List<Purchase>? = list
        if (billingResult.responseCode == 0 && CollectionUtils.firstOrNull<Purchase>(purchaseResult) != null) {
            for (p in purchaseResult.orEmpty()) {
                if (CollectionUtils.firstOrNull(p.products) == thisProductId) {
                    purchase = p
                    break
                }
            }

            if (purchase == null) {
                purchase = CollectionUtils.firstOrNull(purchaseResult)
            }

            iAPProductsListener?.invoke(purchase!!.toStoreTransaction(ProductType.SUBS))
        } else {
            iAPProductsListener?.invoke(null)
        }
        // This line runs after both branches. It closes the client connection that stayed open
        // through the in-app and subscription queries.
        thisBillingClient.endConnection()
    }
}
