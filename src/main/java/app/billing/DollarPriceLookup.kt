/*
 * Finds the package whose Google product id equals productId and reads a dollar price from its
 * product description. The first matching offering is searched. The callback always receives a
 * price, and 0.0 means nothing usable was found.
 */
package app.billing

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.models.googleProduct
import logging.AppLogger

class DollarPriceLookup (private val productId:String, private val onPrice:((Double)->Unit)?) : (Offerings?) -> Unit {
    override fun invoke(offerings: Offerings?) {
        val thisProductId = productId
        val offering = offerings?.all?.values?.firstOrNull { off -> off.availablePackages.map { it.product }.any { it.googleProduct?.productId == thisProductId } }
        val packaged = offering?.availablePackages?.firstOrNull { it.product.googleProduct?.productId == productId }
        var dollerPrice = 0.0
        // The dollar price is encoded at the start of the description, before the first "_"
        if (packaged?.product?.description != null) {
            if (packaged.product.description!!.contains("_")) {
                try {
                    val dolarPriceValue = packaged.product.description!!.replace("_.*$".toRegex(), "")
                    dollerPrice = dolarPriceValue.toDouble()
                } catch (e: java.lang.Exception) {
                    AppLogger.error(e)
                }
            }
        }
        AppLogger.log("dollarPrice==>>${thisProductId}==>>${dollerPrice}")
        onPrice?.invoke(dollerPrice)
    }
}
