package app.subscription

import app.billing.DollarPriceLookup
import app.billing.OfferingsErrorHandler
import app.billing.OfferingsSuccessHandler
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import java.util.Date

/**
 * Looks up the current offerings from RevenueCat to find the price
 * of a specific product and passes it to [PurchaseEventLogger] so it can
 * send the analytics events. Does nothing without a purchase date.
 * Called by [TrialPeriodCheck] during trial period verification.
 */
class ProductOfferingLookup(
    private val productId: String,
    private val trialDays: Int
) : (Date?) -> Unit {
    override fun invoke(purchaseDate: Date?) {
        // A null date ends the chain, so no price lookup and no events happen.
        if (purchaseDate == null) return
        // trialDays becomes minDays, so the purchase event waits until the trial length has
        // passed.
        val callback = PurchaseEventLogger(purchaseDate, productId, trialDays)
        val lookup = DollarPriceLookup(productId, callback)
        Purchases.sharedInstance.getOfferingsWith(
            OfferingsErrorHandler(lookup),
            OfferingsSuccessHandler(lookup)
        )
    }
}
