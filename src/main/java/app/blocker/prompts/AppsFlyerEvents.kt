/*
 * Sends purchase, plan and trial events to AppsFlyer, each method filling an event-value map and
 * passing it through logEvent2 with the application context. The maps share the revenue as text,
 * the stored order id and the Firebase uid, which is empty when signed out. Purchase and trial
 * events also carry the payment method, the two stored country codes under af_city and af_country,
 * and a fixed channel value.
 */
package app.blocker.prompts

import android.content.Context
import com.appsflyer.AppsFlyerLib
import logging.AppLogger
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

object AppsFlyerEvents {
    /**
     * Thin forwarder to AppsFlyerLib; every event in this object goes through it.
     */
    fun logEvent2(
        context: Context,
        logKey: String,
        eventData: HashMap<String, Any>
    ) {
        AppsFlyerLib.getInstance()
            .logEvent(context, logKey, eventData)
    }

    /**
     * Sends two events: af_purchase with the full map, then af_add_payment_info with only the
     * revenue. planId is logged locally but not sent.
     */
    fun logPurchase(planId: String, paymentMethod: String, subscriptionCost: Double) {
        AppLogger.tree.log("purchaseEvents==>>$planId,$paymentMethod,$subscriptionCost")
        val user = CommonUtils.getCurrentUser()
        val map = HashMap<String, Any>()
        // Revenue is sent as text, so 4.99 becomes "4.99".
        map.put("af_revenue", subscriptionCost.toString());
        map.put("af_order_id", TorleLioAppSharePref.GOOGLE_PREIMUM_PALAN_PURCHASED_ORDER_ID);
        map.put("af_customer_user_id", user?.uid ?: "");
        map.put("af_content_type", paymentMethod);
        // af_city holds MOBILE_COUNRTY_CODE, the same value setDeviceInfoToFb sends as the
        // currency code.
        map.put("af_city", TorleLioAppSharePref.MOBILE_COUNRTY_CODE);
        map.put("af_country", TorleLioAppSharePref.DEVICE_COUNRTY_CODE);
        map.put("af_channel", "1");

        logEvent2(
            BlockerApplication.instance.getAppContext(),
            "af_purchase",
            map
        )

        logEvent2(
            BlockerApplication.instance.getAppContext(),
            "af_add_payment_info",
            HashMap<String, Any>().apply {
                put("af_revenue", subscriptionCost.toString())
            }
        )
    }

    /**
     * The event name is the caller's planType and planId goes into af_content_type; no location or
     * channel fields are added.
     */
    fun logPlanEvent(planType: String, planId: String, subscriptionCost: Double) {
        val user = CommonUtils.getCurrentUser()
        val map = HashMap<String, Any>()
        map.put("af_revenue", subscriptionCost.toString())
        map.put(
            "af_order_id",
            TorleLioAppSharePref.GOOGLE_PREIMUM_PALAN_PURCHASED_ORDER_ID
        )
        map.put("af_customer_user_id", user?.uid ?: "")
        map.put("af_content_type", planId)
        logEvent2(
            BlockerApplication.instance.getAppContext(),
            planType,
            map
        )
    }

    /**
     * Same map as logPurchase, sent once as af_start_trial without the follow-up payment-info
     * event.
     */
    fun logTrialStart(planId: String, paymentMethod: String, subscriptionCost: Double) {
        AppLogger.tree.log("purchaseEvents==>>$planId,$paymentMethod,$subscriptionCost")
        val user = CommonUtils.getCurrentUser()
        val map = HashMap<String, Any>()
        map.put("af_revenue", subscriptionCost.toString())
        map.put(
            "af_order_id",
            TorleLioAppSharePref.GOOGLE_PREIMUM_PALAN_PURCHASED_ORDER_ID
        )
        map.put("af_customer_user_id", user?.uid ?: "")
        map.put("af_content_type", paymentMethod)
        map.put("af_city", TorleLioAppSharePref.MOBILE_COUNRTY_CODE)
        map.put("af_country", TorleLioAppSharePref.DEVICE_COUNRTY_CODE)
        map.put("af_channel", "1")
        logEvent2(
            BlockerApplication.instance.getAppContext(),
            "af_start_trial", map
        )
    }
}
