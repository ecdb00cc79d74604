/*
 * Reports the date the given product was bought, taken from the customer info's per-product
 * purchase dates, or null when there is no customer info.
 */
package app.billing

import com.revenuecat.purchases.CustomerInfo
import java.util.Date

class PurchaseDateCallback(
    private val onResult: ((Date?) -> Unit)?,
    private val productId: String
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val customerInfo = result as CustomerInfo?
        if (customerInfo == null) {
            onResult?.invoke(null)
        } else {
            // A product absent from the map also yields null.
            onResult?.invoke(customerInfo.allPurchaseDatesByProduct[productId])
        }
    }
}
