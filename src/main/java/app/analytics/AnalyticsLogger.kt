package app.analytics

import com.clevertap.android.sdk.CleverTapAPI

import analytics.AnalyticsClient
import analytics.EventProperties
import com.amplitude.api.Revenue

import com.google.gson.Gson

import org.syretec.torlelio.core.BlockerApplication
import org.json.JSONObject

import logging.AppLogger

/**
 * Each call reports to two destinations, the analytics client and CleverTap, each independently of
 * the other.
 */
object AnalyticsLogger {
    fun setUserPropertyNumber(name: String, value: Double) {
        val ep = EventProperties()
        // A "$set" operation overwrites the named user property; identify sends it to the
        // analytics client.
        ep.addOperation(value, "\$set", name)
        AnalyticsClient.getInstance().identify(ep)


        val clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(BlockerApplication.ContextHolder.getAppContext())
        // With no CleverTap default instance the safe call skips this push silently.
        clevertapDefaultInstance?.pushProfile(hashMapOf<String, Any>(name to value))

    }

    fun setUserPropertyString(name: String, value: String) {
        val ep = EventProperties()
        ep.addOperation(value, "\$set", name)
        AnalyticsClient.getInstance().identify(ep)


// Create the profile map
        val profile = hashMapOf<String, Any>(
            name to value
        )

// Push the profile to CleverTap
        val clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(BlockerApplication.ContextHolder.getAppContext())
        clevertapDefaultInstance?.pushProfile(profile)
    }


    /**
     * Signs the user in to CleverTap with the profile keys the app uses everywhere: Name, Identity
     * (the uid) and Email.
     */
    fun setUserProfile(name: String, email: String, userId: String) {
        val profile: MutableMap<String, Any> = HashMap()
        profile["Name"] = name
        profile["Identity"] = userId
        profile["Email"] = email
        val clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(BlockerApplication.ContextHolder.getAppContext())
        clevertapDefaultInstance?.onUserLogin(profile)
    }

    // ---------------------------------------------------
    // CLICK EVENTS
    // ---------------------------------------------------
    fun logPageClick(eventName: String, pageViewModelName: String, clickAction: String) {
        val params = buildClickParams(pageViewModelName, clickAction)
        logEvent(eventName, params)
    }

    /**
     * Logs the event to the analytics client and to CleverTap. Without params the event is sent
     * with no properties.
     */
    fun logEvent(eventName: String, params: Map<String, String> = emptyMap()) {
        // 1) Analytics client
        try {
            // A failure here is caught and logged, so the CleverTap push below still runs.
            val analyticsObj = AnalyticsClient.getInstance()
            val jsonObj = JSONObject(Gson().toJson(params))
            // A blank event name skips only the analytics client; CleverTap still receives the
            // same name.
            analyticsObj.logEvent(eventName, jsonObj)
        } catch (e: Exception) {
            AppLogger.logException(e)
        }

        // 2) CleverTap
        try {
            val clevertapDefaultInstance =
                CleverTapAPI.getDefaultInstance(BlockerApplication.ContextHolder.getAppContext())
            // Push the actual event with parameters
            clevertapDefaultInstance?.pushEvent(eventName, params)

        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }

    // ---------------------------------------------------
    // BUILD PARAMS FOR CLICK, OPEN
    // ---------------------------------------------------
    fun buildClickParams(pageViewModelName: String, clickAction: String): HashMap<String, String> {
        // Example: "Home", "Save" gives {"click": "Home_Save"}.
        return hashMapOf(
            "click" to "$pageViewModelName" + "_" + clickAction
        )
    }

    fun buildOpenParams(pageViewModelName: String): HashMap<String, String> {
        return hashMapOf(
            "open" to pageViewModelName
        )
    }

    fun logPurchase(
        productId: String,
        paymentMethod: String,
        purchaseTimeSlot: Long,
        price: Double
    ) {


        AppLogger.log("purchaseEvents==>>$productId,$paymentMethod")

        // Create a Revenue instance
        val revenue = Revenue()
        revenue.setPrice(price)

        // Set the product ID for the revenue
        // An empty productId is left unset (Amplitude logs "Invalid empty productId"), but revenue
        // is still logged and PurchasePlanId is still set to the empty value.
        revenue.setProductId(productId)

        // Set the revenue type
        revenue.setRevenueType(paymentMethod)

        // Log the revenue event ("revenue_amount") through the analytics client
        AnalyticsClient.getInstance().logRevenue(revenue)


        // Example: productId "p1" gives click "SubscribeViewModel_GooglePurchasePrice_p1".
        val paramsEvent = buildClickParams("SubscribeViewModel", "GooglePurchasePrice_$productId")
        logEvent("PurchasePremium", paramsEvent)

        // Set user properties; the purchase time is sent as a whole number
        val timeProperties = EventProperties()
        // purchaseTimeSlot is a Long, so it is never sent with a fractional part.
        timeProperties.addOperation(purchaseTimeSlot, "\$set", "PurchaseTime")
        AnalyticsClient.getInstance().identify(timeProperties)
        val clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(BlockerApplication.ContextHolder.getAppContext())
        clevertapDefaultInstance?.pushProfile(hashMapOf<String, Any>("PurchaseTime" to purchaseTimeSlot))
        setUserPropertyString("PurchasePlanId", productId)
        setUserPropertyNumber("PurchasePrice", price)
        // Example: price 2.5 is stored as 175.0.
        setUserPropertyNumber("PurchasePriceINR", price * 70)
        setUserPropertyString("PurchasePaymentMethod", paymentMethod)

    }
}
