/*
 * Holds a listener and a purchaser info, and passes the info to the listener's onReceived when
 * invoked as a no-argument function.
 */
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener

internal class PurchasesSendUpdatedPurchaserInfoLambda(
    private val listener: UpdatedPurchaserInfoListener,
    private val purchases: Purchases,
    private val info: PurchaserInfo,
) : () -> Unit {
    override fun invoke() {
        listener.onReceived(info)
    }
}
