/*
 * Posts each purchase from a store query to the backend for one app user. For each purchase it
 * reads the user's unsynced subscriber attributes and posts the token with them and the SKU.
 * Success and failure go to callbacks that share that same attribute map, so only the attributes
 * actually sent get marked synced. purchases and appUserID are public so those callbacks can reach
 * the cache and attribute manager.
 */
package com.revenuecat.purchases

import com.revenuecat.purchases.common.ReceiptInfo
import com.revenuecat.purchases.models.PurchaseDetails
import com.revenuecat.purchases.subscriberattributes.toBackendMap

internal class SyncPurchasesAllPurchasesHandler(
    val purchases: Purchases,
    val appUserID: String
) : (List<PurchaseDetails>) -> Unit {
    override fun invoke(allPurchases: List<PurchaseDetails>) {
        // An empty list posts nothing.
        if (allPurchases.isEmpty()) {
            return
        }

        allPurchases.forEach { purchase ->
            val unsyncedSubscriberAttributesByKey = purchases.subscriberAttributesManager.getUnsyncedSubscriberAttributes(
                appUserID
            )

            val productInfo = ReceiptInfo(purchase.sku)

            purchases.backend.postReceiptData(
                purchase.purchaseToken,
                appUserID,
                purchases.allowSharingPlayStoreAccount,
                !purchases.finishTransactions,
                unsyncedSubscriberAttributesByKey.toBackendMap(),
                productInfo,
                purchase.storeUserID,
                SyncPurchaseSuccessCallback(
                    unsyncedSubscriberAttributesByKey,
                    purchase,
                    this
                ),
                SyncPurchaseErrorCallback(
                    unsyncedSubscriberAttributesByKey,
                    purchase,
                    this
                )
            )
        }
    }
}
