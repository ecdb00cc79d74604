/*
 * Forwards the transaction from a successful subscription replacement to the callback; the
 * customer info is only type-checked.
 */
package app.billing

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction

class UpgradeSuccessHandler(
    private val callback: ((StoreTransaction?) -> Unit)?
) : (Any?, Any?) -> Unit {
    override fun invoke(transaction: Any?, info: Any?) {
        (transaction as StoreTransaction?)
        (info as CustomerInfo)
        // A null transaction is forwarded as null, which makes an UpgradePackageAction callback
        // query Play directly.
        callback?.invoke(transaction)
    }
}
