package app.subscription

import app.billing.LoginErrorHandler
import app.billing.LoginSuccessHandler
import app.billing.PurchaseDateCallback
import app.blocker.prompts.CommonUtils
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.logInWith

/**
 * Determines the trial period of a subscription package from RevenueCat.
 * Maps the package type (e.g., MONTHLY, ANNUAL, LIFETIME) and the free
 * phase billing period to a trial day count. Then triggers [ProductOfferingLookup]
 * to fetch the subscription price. Called by [SubscriptionManager] when
 * a PackageLookup callback fires.
 */
class TrialPeriodCheck(private val productId: String) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A null package falls through to else and gives 0 trial days.
        val selectedPackage = value as Package?
        val trialDays: Int = when (selectedPackage?.packageType) {
            PackageType.MONTHLY, PackageType.THREE_MONTH,
            PackageType.SIX_MONTH, PackageType.ANNUAL -> {
                val introPeriod = selectedPackage!!.product.defaultOption
                    ?.freePhase?.billingPeriod?.iso8601
                // Only an ISO 8601 free phase of exactly "P3D" counts as a trial. For example,
                // "P7D" or "P1W" gives 0.
                if (introPeriod == "P3D") { 3 } else 0
            }
            // Lifetime packages always use 15 days, whatever their free phase.
            PackageType.LIFETIME -> 15
            else -> 0
        }

        val productOfferingLookup = ProductOfferingLookup(productId, trialDays)

        val loggedInUser = CommonUtils.currentUser
        val uid = loggedInUser?.uid ?: ""
        // Without a uid, ProductOfferingLookup receives null and stops, so no purchase or trial
        // events are logged.
        if (uid.isEmpty()) {
            productOfferingLookup(null)
        } else {
            val purchaseDateCallback = PurchaseDateCallback(productOfferingLookup, productId)
            if (uid.isEmpty()) {
                purchaseDateCallback(null)
            } else {
                // The purchase date is found only after a RevenueCat login as this uid.
                Purchases.sharedInstance.logInWith(
                    uid,
                    LoginErrorHandler(purchaseDateCallback),
                    LoginSuccessHandler(purchaseDateCallback)
                )
            }
        }
    }
}
