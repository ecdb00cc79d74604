/*
 * Asks RevenueCat to sync store purchases for a user with a non-empty id whose customer info shows
 * no active entitlements. It then sets the IS_REVENUECAT_PURCHASE_SYNC preference so that later
 * calls skip the sync.
 */
package app.billing

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class SyncPurchasesAction(
    private val userId: String?
) : (Any?) -> Unit {
    override fun invoke(customerInfo: Any?) {
        val info = customerInfo as CustomerInfo?
        // Purchases are synced at most once, for a known user without active entitlements
        if (info != null && info.entitlements.active.isEmpty() && !(userId == null || userId.length == 0) && !TorleLioAppSharePref.IS_REVENUECAT_PURCHASE_SYNC) {
            Purchases.sharedInstance.syncPurchases()
            // The flag is set right after syncPurchases is called, without waiting for its result.
            TorleLioAppSharePref.IS_REVENUECAT_PURCHASE_SYNC = true
        }
    }
}
