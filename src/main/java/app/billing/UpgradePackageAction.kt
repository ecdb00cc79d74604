/*
 * Completes a subscription replacement. A transaction from RevenueCat goes straight to the
 * callback. A null result leads to a Google Play query for the package's product, whose result
 * comes back through a TransactionForwarder.
 */
package app.billing

import androidx.fragment.app.FragmentActivity as BaseActivity
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.googleProduct

class UpgradePackageAction(
    private val activity: BaseActivity,
    private val packageToPurchase: Package,
    private val callback: ((StoreTransaction?) -> Unit)?
) : (Any?) -> Unit {
    override fun invoke(transaction: Any?) {
        val storeTransaction = transaction as StoreTransaction?
        if (storeTransaction == null) {
            // No transaction came back, so look the purchase up directly in Google Play
            val productId = packageToPurchase.product.googleProduct?.productId ?: ""
            val forwarder = TransactionForwarder(callback)
            // A package without a Google product is queried with an empty product id.
            BillingHelper.connectAndQueryInapp(activity, productId, forwarder)
        } else {
            callback?.invoke(storeTransaction)
        }
    }
}
