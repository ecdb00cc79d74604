/*
 * Processes the store's current purchases, keyed by hashed token, for one app user. It logs each
 * entry's type and hash, then hands the set of hashes to the device cache to clean previously sent
 * tokens. After that it posts only the active purchases the cache reports as missing, passing the
 * SDK's sharing and finishing settings.
 */
package com.revenuecat.purchases

import com.revenuecat.purchases.common.LogIntent
import com.revenuecat.purchases.common.log
import com.revenuecat.purchases.models.PurchaseDetails

internal class UpdatePendingPurchaseQueueHandler(
    private val appUserID: String,
    private val purchases: Purchases
) : (Map<String, PurchaseDetails>) -> Unit {
    override fun invoke(purchasesByHashedToken: Map<String, PurchaseDetails>) {
        purchasesByHashedToken.entries.forEach { entry ->
            log(LogIntent.DEBUG, "Purchase of type %s with hash %s".format(entry.value.type, entry.key))
        }

        purchases.deviceCache.cleanPreviouslySentTokens(purchasesByHashedToken.keys)

        purchases.postPurchases(
            purchases.deviceCache.getActivePurchasesNotInCache(
                purchasesByHashedToken
            ),
            purchases.allowSharingPlayStoreAccount,
            purchases.finishTransactions,
            appUserID
        )
    }
}
