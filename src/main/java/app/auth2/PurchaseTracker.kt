/*
 * Logs a purchase to Firebase Analytics as the standard purchase event, packing the plan, payment
 * method and price into its bundle. The order id is read from shared preferences at call time, so
 * whichever id was saved most recently is the one sent.
 */
package app.auth2

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import logging.AppLogger
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

object PurchaseTracker {

    fun logPurchase(
        planId: String,
        paymentMethod: String,
        price: Double
    ) {
        AppLogger.log("purchaseEvents==>>$planId,$paymentMethod")
        //FB Analytics
        val bundle = bundleOf(
            Pair("currency", "USD"),
            Pair("value", "${price * 70}"),
            Pair("price", "${price}"),
            Pair("transaction_id", TorleLioAppSharePref.GOOGLE_PREIMUM_PALAN_PURCHASED_ORDER_ID),
            Pair("item_name", planId),
            Pair("item_category", "1"),
            Pair("item_brand", paymentMethod),
            Pair("item_id", TorleLioAppSharePref.GOOGLE_PREIMUM_PALAN_PURCHASED_ORDER_ID),
            Pair("item_category2", "USD"),
            Pair("item_category3", "${price}")
        )

        FirebaseAnalytics.getInstance(BlockerApplication.getAppContext())
            .logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
    }

}
