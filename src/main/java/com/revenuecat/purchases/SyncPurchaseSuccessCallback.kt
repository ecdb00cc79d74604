/*
 * Handles a successful receipt post for one purchase during a purchase sync. It marks the
 * attributes that were sent as synced, using attribute errors from the response body, then records
 * the token as posted. Next it caches the returned purchaser info and passes it on for delegate
 * notification, and finally logs the sync.
 */
package com.revenuecat.purchases

import com.revenuecat.purchases.common.LogIntent
import com.revenuecat.purchases.common.log
import com.revenuecat.purchases.models.PurchaseDetails
import com.revenuecat.purchases.subscriberattributes.SubscriberAttribute
import com.revenuecat.purchases.subscriberattributes.getAttributeErrors
import org.json.JSONObject

internal class SyncPurchaseSuccessCallback(
    private val unsyncedSubscriberAttributesByKey: Map<String, SubscriberAttribute>,
    private val purchase: PurchaseDetails,
    private val outer: SyncPurchasesAllPurchasesHandler
) : Function2<PurchaserInfo, JSONObject, Unit> {
    override fun invoke(info: PurchaserInfo, responseBody: JSONObject) {
        // Uses the map captured when the post was made, not a fresh read, so attributes added
        // since then stay unsynced.
        outer.purchases.subscriberAttributesManager.markAsSynced(
            outer.appUserID,
            unsyncedSubscriberAttributesByKey,
            responseBody.getAttributeErrors()
        )

        outer.purchases.deviceCache.addSuccessfullyPostedToken(purchase.purchaseToken)
        // The cache is written before the delegate step below.
        outer.purchases.cachePurchaserInfo(info)

        outer.purchases.sendUpdatedPurchaserInfoToDelegateIfChanged(info)
        log(LogIntent.PURCHASE, "Purchase %s synced".format(purchase))
    }
}
