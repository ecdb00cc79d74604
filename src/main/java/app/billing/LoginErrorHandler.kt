package app.billing

import app.ui.StringUtils
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import logging.AppLogger

class LoginErrorHandler(
    private val callback: ((CustomerInfo?) -> Unit)?
) : (Any?) -> Unit {
    /**
     * Any login error is logged and passed on as null customer info.
     */
    override fun invoke(error: Any?) {
        error as PurchasesError
        AppLogger.log(StringUtils.concat("showError==>>", error.message))
        callback?.invoke(null)
    }
}
