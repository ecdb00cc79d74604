/*
 * Shared stateless function object that logs a purchase-sync error under the RC error intent, with
 * the whole error formatted into the message.
 */
package com.revenuecat.purchases

import com.revenuecat.purchases.common.LogIntent
import com.revenuecat.purchases.common.log

internal object SyncPurchasesErrorLogger : (PurchasesError) -> Unit {
    override fun invoke(it: PurchasesError) {
        log(LogIntent.RC_ERROR, "Error syncing purchases %s".format(it))
    }
}
