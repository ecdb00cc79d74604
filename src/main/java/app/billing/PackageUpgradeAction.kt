/*
 * Once the current package is known, decides whether buying packageToPurchase replaces an active
 * subscription or is a plain purchase, and launches it through RevenueCat. A replacement uses
 * oldSku with time proration and routes its results through the upgrade handlers to an
 * UpgradePackageAction. A plain purchase routes through the purchase handlers to a
 * PurchasePackageAction. Both actions pass a returned transaction to the callback or else look the
 * purchase up in Play.
 */
package app.billing

import androidx.fragment.app.FragmentActivity as BaseActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.GoogleReplacementMode
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.purchaseWith
import logging.AppLogger

class PackageUpgradeAction(
    private val customerInfo: CustomerInfo,
    private val oldSku: String,
    private val packageToPurchase: Package,
    private val activity: BaseActivity,
    private val callback: ((StoreTransaction?) -> Unit)?
) : (Any?) -> Unit {
    override fun invoke(pkg: Any?) {
        // A null package fails the SUBS check below, so it always leads to a plain purchase.
        val currentPkg = pkg as Package?
        AppLogger.log("entitlementsIsActive0==>>" + (customerInfo.entitlements["TorleLio premium access"]?.isActive == true))
        AppLogger.log("entitlementsIsActive1==>>" + (customerInfo.entitlements["TorleLio premium lite"]?.isActive == true))
        // oldSku may come from stored status data, while productIdentifier below is read from the
        // entitlement only, so the two logged values can differ.
        AppLogger.log("entitlementsIsActive3==>>" + oldSku)
        val productIdentifier = customerInfo.entitlements["TorleLio premium access"]?.productIdentifier ?: ""
        AppLogger.log("entitlementsIsActive4==>>" + productIdentifier)
        // Only the "TorleLio premium access" entitlement decides the path; the lite entitlement is
        // just logged.
        val hasAccess = customerInfo.entitlements["TorleLio premium access"]?.isActive == true
        // An active subscription is replaced with proration; otherwise a plain purchase is made
        if (hasAccess && currentPkg?.product?.type == com.revenuecat.purchases.ProductType.SUBS && packageToPurchase.product.type == com.revenuecat.purchases.ProductType.SUBS) {
            val upgradeAction = UpgradePackageAction(activity, packageToPurchase, callback)
            // oldSku is passed unchanged as the old product id and may be empty when
            // LoginAndPurchaseAction resolved no plan.
            Purchases.sharedInstance.purchaseWith(
                PurchaseParams.Builder(activity, packageToPurchase)
                    .oldProductId(oldSku)
                    .googleReplacementMode(GoogleReplacementMode.WITH_TIME_PRORATION)
                    .build(),
                UpgradeErrorHandler(upgradeAction),
                UpgradeSuccessHandler(upgradeAction)
            )
        } else {
            val purchaseAction = PurchasePackageAction(activity, packageToPurchase, callback)
            // No old product id or replacement mode is set on this path.
            Purchases.sharedInstance.purchaseWith(
                PurchaseParams.Builder(activity, packageToPurchase).build(),
                PurchaseErrorHandler(purchaseAction),
                PurchaseSuccessHandler(purchaseAction)
            )
        }
    }
}
