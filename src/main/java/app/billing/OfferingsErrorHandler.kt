/*
 * Logs the message of a failed offerings fetch and passes null offerings on to the callback.
 */
package app.billing

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import logging.AppLogger

class OfferingsErrorHandler(private val onError: ((Offerings?) -> Unit)?) : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        AppLogger.log("showError==>>${error.message}")
        onError?.invoke(null)
    }
}
