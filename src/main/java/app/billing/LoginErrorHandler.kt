/*
 * Logs the message of a RevenueCat login error and reports the failure by passing null to the
 * callback, if one was given.
 */
package app.billing

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import logging.AppLogger

class LoginErrorHandler(
    private val callback: ((CustomerInfo?) -> Unit)?
) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        error as PurchasesError
        AppLogger.log("showError==>>" + error.message)
        callback?.invoke(null)
    }
}
