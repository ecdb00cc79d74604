/*
 * Turns a Google Play Purchase into a RevenueCat StoreTransaction, and opens a Play billing
 * connection to look up one-time purchases for a product. toStoreTransaction reads the order id,
 * purchase time, state and auto-renew flag from the purchase's raw JSON. connectAndQueryInapp
 * builds a new client on every call and hands the client, callback and product id on to
 * BillingConnectionListener or InAppPurchaseResponseHandler.
 */
package app.billing

import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.QueryPurchasesParams
import com.revenuecat.purchases.PresentedOfferingContext
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.models.PurchaseState
import com.revenuecat.purchases.models.PurchaseType
import com.revenuecat.purchases.models.StoreTransaction
import androidx.fragment.app.FragmentActivity as BaseActivity
import appcontext.AppContextProvider
import org.json.JSONObject
import logging.AppLogger

object BillingHelper {
    /**
     * Missing JSON fields fall back to the org.json defaults: an absent orderId reads as an empty
     * string and becomes null, a missing purchaseTime becomes 0 and a missing autoRenewing becomes
     * false.
     */
    fun toStoreTransaction(purchase: Purchase, productType: ProductType): StoreTransaction {
        val json = JSONObject(purchase.originalJson)
        val orderId = json.optString("orderId")
        val originalJson = try {
            JSONObject(purchase.originalJson)
        } catch (e: Exception) {
            JSONObject()
        }
        // StoreTransaction takes its arguments by position, so their order here must match its
        // constructor; the offering context and several later fields are left null.
        return StoreTransaction(
            if (TextUtils.isEmpty(orderId)) null else orderId,
            purchase.products,
            productType,
            json.optLong("purchaseTime"),
            purchase.purchaseToken,
            // A raw state of 4 is pending; any other value counts as purchased
            when (if (json.optInt("purchaseState", 1) != 4) 1 else 2) {
                1 -> PurchaseState.PURCHASED
                2 -> PurchaseState.PENDING
                else -> PurchaseState.UNSPECIFIED_STATE
            },
            json.optBoolean("autoRenewing"),
            purchase.signature,
            originalJson,
            null as PresentedOfferingContext?,
            null,
            PurchaseType.GOOGLE_PURCHASE,
            null,
            "",
            null
        )
    }

    fun connectAndQueryInapp(activity: BaseActivity?, productId: String, callback: ((StoreTransaction?) -> Unit)?) {
        val listener = PurchaseUpdateListener()
        // Falls back to the application context from AppContextProvider when no activity is given.
        val context = activity ?: AppContextProvider.appContext()
        // Pending one-time purchases are enabled before build, which the Play billing builder
        // requires.
        val options = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        val client = BillingClient.newBuilder(context).setListener(listener).enablePendingPurchases(options).build()
        val connectionListener = BillingConnectionListener(client, callback, productId)
        // When the client is not ready, the callback and product id go to
        // BillingConnectionListener, which startConnection notifies; when it is ready, purchases
        // are queried at once.
        val isReady = client.isReady
        if (!isReady) {
            AppLogger.log("==>>BillingClient: Start connection...")
            try {
                client.startConnection(connectionListener)
            } catch (e: Exception) {
                // If startConnection throws, the client is closed and any error from closing is
                // ignored; the callback is not called on this path.
                runCatching { client.endConnection() }
            }
        } else {
            // Only the "inapp" product type is queried, so subscriptions are not in the result
            // handed to InAppPurchaseResponseHandler.
            val params = QueryPurchasesParams.newBuilder().setProductType("inapp").build()
            client.queryPurchasesAsync(params, InAppPurchaseResponseHandler(callback, client, productId))
        }
    }
}

/** The RevenueCat transaction for this Play purchase; see BillingHelper.toStoreTransaction. */
fun Purchase.toStoreTransaction(productType: ProductType): StoreTransaction =
    BillingHelper.toStoreTransaction(this, productType)
