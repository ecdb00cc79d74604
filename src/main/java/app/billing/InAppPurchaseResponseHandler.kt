package app.billing

import C8.CollectionUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.models.StoreTransaction
import j3.i_2
import j3.l_2

/**
 * First step of the lookup: on a usable "inapp" result it reports that purchase, otherwise it
 * chains a "subs" query with the same callback, client and product id.
 */
class InAppPurchaseResponseHandler(
    private val onResult: ((StoreTransaction?) -> Unit)?,
    private val billingClient: BillingClient,
    private val productId: String
) : i_2 {
    override fun a(billingResult: BillingResult, list: List<Purchase>) {
        val inAppConfigLambda = onResult
        val thisBillingClient = billingClient
        val thisProductId = productId

        var purchase: Purchase? = null
        val purchaseResult: List<Purchase>? = list
        // Requires billingResult.a to be 0 and at least one purchase; either failing sends the
        // flow to the subscription query.
        if (billingResult.a == 0 && CollectionUtils.firstOrNull<Purchase>(purchaseResult) != null) {
            for (p in purchaseResult.orEmpty()) {
                // Only the first product of each purchase is compared with the product id.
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
            // Called only in this branch, because the other branch hands the client to
            // SubsPurchaseResponseHandler, which calls c() itself.
            thisBillingClient.c()

        } else {
            // No matching in-app purchase; query subscriptions instead
            val googleParams = l_2.a_2().apply {
                a = "subs"
            }.a()

            thisBillingClient.j(
                googleParams,
                SubsPurchaseResponseHandler(inAppConfigLambda, thisBillingClient, thisProductId)
            )
        }
    }


}
