/*
 * Logs a failed RevenueCat purchase, with its cancel flag, message, code and underlying message,
 * and passes null on to the callback.
 */
package app.billing

import app.ui.StringUtils
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import logging.AppLogger

class PurchaseErrorHandler(
    private val callback: ((StoreTransaction?) -> Unit)?
) : (Any?, Any?) -> Unit {
    override fun invoke(error: Any?, isCancel: Any?) {
        val purchasesError = error as PurchasesError
        AppLogger.log("isUserCancel==>>${isCancel}")
        AppLogger.log(StringUtils.concat("showError==>>", purchasesError.message))
        AppLogger.log("showError==>>" + purchasesError.code)
        AppLogger.log(StringUtils.concat("showError==>>", purchasesError.underlyingErrorMessage))
        // In PackageUpgradeAction the callback is a PurchasePackageAction, so this null starts a
        // direct Play purchase lookup.
        callback?.invoke(null)
    }
}
