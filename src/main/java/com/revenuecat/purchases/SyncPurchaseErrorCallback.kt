/*
 * Handles a failed receipt post for one purchase during a purchase sync. When the backend says the
 * purchase should still be consumed, the attributes sent with it are marked synced, taking
 * per-attribute errors from the error body, and the token is recorded as posted. The error is
 * logged whether or not that happens.
 */
package com.revenuecat.purchases

import com.revenuecat.purchases.common.LogIntent
import com.revenuecat.purchases.common.log
import com.revenuecat.purchases.models.PurchaseDetails
import com.revenuecat.purchases.subscriberattributes.SubscriberAttribute
import com.revenuecat.purchases.subscriberattributes.getAttributeErrors
import org.json.JSONObject

internal class SyncPurchaseErrorCallback(
    private val unsyncedSubscriberAttributesByKey: Map<String, SubscriberAttribute>,
    private val purchase: PurchaseDetails,
    private val outer: SyncPurchasesAllPurchasesHandler
) : Function3<PurchasesError, Boolean, JSONObject?, Unit> {
    override fun invoke(error: PurchasesError, shouldConsumePurchase: Boolean, errorBody: JSONObject?) {
        // A false flag leaves both the attributes and the token as they were, so they still count
        // as unsynced and unposted.
        if (shouldConsumePurchase) {
            outer.purchases.subscriberAttributesManager.markAsSynced(
                outer.appUserID,
                unsyncedSubscriberAttributesByKey,
                errorBody.getAttributeErrors()
            )

            outer.purchases.deviceCache.addSuccessfullyPostedToken(purchase.purchaseToken)
        }
        // The whole purchase and error are formatted into the message.
        log(LogIntent.RC_ERROR, "Error syncing purchases %s. Error: %s".format(purchase, error))
    }
}
