/*
 * Logs the cancel flag and message of a failed subscription replacement, then passes null to the
 * callback.
 */
package app.billing

import app.ui.StringUtils
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import logging.AppLogger

class UpgradeErrorHandler(
    private val callback: ((StoreTransaction?) -> Unit)?
) : (Any?, Any?) -> Unit {
    override fun invoke(error: Any?, isCancel: Any?) {
        val purchasesError = error as PurchasesError
        AppLogger.log("isUserCancel==>>${isCancel}")
        AppLogger.log(StringUtils.concat("showError1==>>", purchasesError.message))
        // In PackageUpgradeAction the callback is an UpgradePackageAction, so this null starts a
        // direct Play lookup.
        callback?.invoke(null)
    }
}
