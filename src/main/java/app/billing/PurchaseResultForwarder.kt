/*
 * Passes an untyped lookup result on to the callback as a nullable StoreTransaction; any other
 * type fails the cast.
 */
package app.billing

import com.revenuecat.purchases.models.StoreTransaction

class PurchaseResultForwarder(
    private val callback: ((StoreTransaction?) -> Unit)?
) : (Any?) -> Unit {
    override fun invoke(transaction: Any?) {
        callback?.invoke(transaction as StoreTransaction?)
    }
}
