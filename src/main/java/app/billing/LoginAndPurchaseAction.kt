/*
 * Runs after a RevenueCat login to find the product the user now holds and then start buying the
 * chosen package. It resolves the old product id and builds a PackageUpgradeAction with it. It
 * wraps that action in a PackageLookup and fetches the current offerings. A null customer info
 * ends the flow by passing null to the callback.
 */
package app.billing

import androidx.fragment.app.FragmentActivity as BaseActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.models.StoreTransaction
import com.google.gson.Gson
import org.syretec.torlelio.model.SubscriptionStatusData
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import logging.AppLogger

class LoginAndPurchaseAction(
    private val activity: BaseActivity,
    private val packageToPurchase: Package,
    private val callback: ((StoreTransaction?) -> Unit)?
) : (Any?) -> Unit {
    override fun invoke(customerInfo: Any?) {
        // The result arrives untyped; a null means there is no customer info, and the purchase is
        // abandoned with a null transaction.
        val info = customerInfo as CustomerInfo?
        if (info == null) {
            AppLogger.log("==>loginAndUpgradePackagePremium_208 error here")
            callback?.invoke(null)
        } else {
            val pref = TorleLioAppSharePref
            // The current plan comes from the stored status data if present, else from the entitlement
            var productIdentifier = ""
            // Stored status data wins even when it is not a Google payment: any other
            // paymentMethod leaves productIdentifier empty, and the entitlement is never checked.
            if (pref.SUB_STATUS_DATA.length > 0) {
                // Malformed stored JSON makes Gson throw out of invoke.
                val statusData = Gson().fromJson(
                    pref.SUB_STATUS_DATA,
                    SubscriptionStatusData::class.java
                )
                if (statusData.paymentMethod == "google") {
                    productIdentifier = statusData.planId ?: ""
                }
            } else {
                val entitlement = info.entitlements["TorleLio premium access"]
                if (entitlement != null) {
                    productIdentifier = entitlement.productIdentifier ?: ""
                }
            }
            // The resolved identifier, possibly empty, becomes the old product id for a
            // subscription replacement.
            val purchase = PackageUpgradeAction(info, productIdentifier, packageToPurchase, activity, callback)
            val lookup = PackageLookup(purchase, productIdentifier)
            // Offerings are fetched asynchronously, and both the error and the success outcome are
            // routed to the same PackageLookup.
            Purchases.sharedInstance.getOfferingsWith(
                OfferingsErrorHandler(lookup),
                OfferingsSuccessHandler(lookup)
            )
        }
    }
}
