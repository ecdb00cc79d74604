/*
 * Logs each purchase update and ignores both the billing result and the purchase list.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import logging.AppLogger

/**
 * The purchase-update callback of the direct Play queries.
 */
class PurchaseUpdateListener : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(p0: BillingResult, p1: MutableList<Purchase>?) {
        AppLogger.log("==>>PurchasesUpdatedListener")
    }

}
