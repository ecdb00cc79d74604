/*
 * Turns fetched offerings into the annual product id and a discount label for the optional
 * callback. It takes the first annual package of the "default" offering and compares its price
 * with the first annual package of the "base" offering. The callback receives the product id and
 * the label. When "default" has no annual package, or the offerings are null, it receives two
 * empty strings instead.
 */
package app.billing

import app.torlelio.listeners.PurchaseOrBlockAction
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.googleProduct
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import logging.AppLogger

class AnnualDiscountCalculator(private val onPricesLoaded: PurchaseOrBlockAction?) : (Offerings?) -> Unit {
    override fun invoke(offerings: Offerings?) {
        val onResult = onPricesLoaded
        val annualPackage = offerings?.get("default")?.availablePackages?.firstOrNull { it.packageType == PackageType.ANNUAL }
        if (annualPackage != null) {
            onResult?.let { callback ->
                val productId = annualPackage.product.googleProduct?.productId ?: ""
                val baseOffering = offerings?.get("base")
                val basePackage = baseOffering?.availablePackages?.firstOrNull { it.packageType == PackageType.ANNUAL }
                // A missing base annual package leaves the base price at 0L.
                val priceAmountMicrosBase = basePackage?.product?.price?.amountMicros ?: 0L
                AppLogger.log("priceAmountMicrosBase==>>${priceAmountMicrosBase}")
                // The prices are in micros. For example, a base of 120,000,000 and an annual price
                // of 80,000,000 give (40,000,000 / 120,000,000) * 100 = 33.3, which toInt
                // truncates to "33".
                val discountAmount = try {
                    ((priceAmountMicrosBase.toDouble() - annualPackage.product.price.amountMicros) / priceAmountMicrosBase * 100).toInt().toString()
                } catch (e: Exception) {
                    AppLogger.error(e)
                    ""
                }
                AppLogger.log("discountAmount==>>${discountAmount}")
                // A percentage of "0" or an empty string means there is no label. Otherwise, for
                // example, "33" becomes "33% " followed by the localized last-chance text.
                val discountAmountText = if (discountAmount.isEmpty() || discountAmount == "0") "" else "$discountAmount% ${BlockerApplication.appContext().getString(R.string.text_discount_last_chance)}"
                callback.invoke(productId, discountAmountText)
            }
        } else {
            onResult?.invoke("", "")
        }
    }
}
