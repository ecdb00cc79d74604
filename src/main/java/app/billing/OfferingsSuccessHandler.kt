/*
 * Forwards fetched offerings unchanged to the optional callback, which accepts nullable offerings.
 */
package app.billing

import com.revenuecat.purchases.Offerings

class OfferingsSuccessHandler(private val onOfferings: ((Offerings?) -> Unit)?) : (Offerings) -> Unit {
    override fun invoke(offerings: Offerings) {
        onOfferings?.invoke(offerings)
    }
}
