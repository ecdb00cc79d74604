/*
 * Finds the package whose Google product id equals productId. It searches the first offering that
 * contains such a package and passes that package to the callback. The callback receives null when
 * the offerings are null or nothing matches.
 */
package app.billing

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.googleProduct

class PackageLookup(private val onPackage: ((Package?) -> Unit)?, private val productId: String) : (Offerings?) -> Unit {
    override fun invoke(offerings: Offerings?) {
        val thisProductId = productId
        val offering = offerings?.all?.values?.firstOrNull { off -> off.availablePackages.map { it.product }.any { it.googleProduct?.productId == thisProductId } }
        val packaged = offering?.availablePackages?.firstOrNull { it.product.googleProduct?.productId == productId }
        onPackage?.invoke(packaged)
    }
}
