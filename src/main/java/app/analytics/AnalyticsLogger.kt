package app.analytics

import android.util.Log

import com.clevertap.android.sdk.CleverTapAPI

import tracking.AnalyticsClient
import tracking.EventProperties
import tracking.RevenueTracker
import tracking.StringChecks

import serialization.JsonConverter

import org.syretec.torlelio.core.BlockerApplication
import org.json.JSONException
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
        clevertapDefaultInstance?.p(hashMapOf(name to value))

    }

    fun setUserPropertyString(name: String, value: String) {
        val ep = EventProperties()
        ep.addOperation(value, "\$set", name)
        AnalyticsClient.getInstance().identify(ep)


// Create the profile map
        val profile = hashMapOf(
            name to value
        )

// Push the profile to CleverTap
        val clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(BlockerApplication.ContextHolder.getAppContext())
        clevertapDefaultInstance?.p(profile)
    }


    // ---------------------------------------------------
    // CLICK EVENTS
    // ---------------------------------------------------
    fun logPageClick(eventName: String, pageViewModelName: String, clickAction: String) {
        val params = buildClickParams(pageViewModelName, clickAction)
        logEvent3(eventName, params)
    }

    /**
     * Logs the event to the analytics client and to CleverTap.
     */
    fun logEvent3(eventName: String, params: HashMap<String, String>) {
        // 1) Analytics client
        try {
            // A failure here is caught and logged, so the CleverTap push below still runs.
            val analyticsObj = AnalyticsClient.getInstance()
            val jsonObj = JSONObject(JsonConverter().toJson(params))
            val timestamp = System.currentTimeMillis()
            // A blank event name skips only the analytics client; CleverTap still receives the
            // same name.
            val isValid = if (StringChecks.isEmptyString(eventName)) {
                Log.e("d3.e", "Argument eventType cannot be null or blank in logEvent()")
                false
            } else {
                analyticsObj.isReady("logEvent()")
            }
            if (isValid) {
                analyticsObj.logEventAt(eventName, jsonObj, null, timestamp)
            }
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

        // Create a RevenueTracker instance
        val revenue = RevenueTracker()
        revenue.price = price

        // Set the product ID for the revenue
        if (!StringChecks.isEmptyString(productId)) {
            // An empty productId is left unset, but revenue is still logged and PurchasePlanId is
            // still set to the empty value.
            revenue.productId = productId
        } else {
            // Handle invalid empty productId
            Log.w(
                "d3.u",
                "Invalid empty productId"
            )
        }

        // Set the revenue type
        revenue.revenueType = paymentMethod

        // Get the AnalyticsClient instance and log the revenue event
        val analyticsObj = AnalyticsClient.getInstance()
        if (analyticsObj.isReady("logRevenueV2()")) {
            if (revenue.price == null) {
                // Handle invalid revenue without price
                Log.w(
                    "d3.u",
                    "Invalid revenue, need to set price"
                )
            } else {
            val revenueObj = JSONObject()
            // On JSONException the event is still sent with whichever fields were put before the
            // failure.
            try {
                revenueObj.put("\$productId", revenue.productId)
                revenueObj.put("\$quantity", revenue.quantity)
                revenueObj.put("\$price", revenue.price)
                revenueObj.put("\$revenueType", revenue.revenueType)
                revenueObj.put("\$receipt", null)
                revenueObj.put("\$receiptSig", null)
            } catch (e: JSONException) {
                Log.e(
                    "d3.u",
                    "Failed to convert revenue object to JSON: $e"
                )
            }
                analyticsObj.logEventWithDetails(
                    "revenue_amount",
                    revenueObj,
                    null,
                    null,
                    null,
                    null,
                    System.currentTimeMillis()
                )
            } // Price was set
        } // Valid event


        // Example: productId "p1" gives click "SubscribeViewModel_GooglePurchasePrice_p1".
        val paramsEvent = buildClickParams("SubscribeViewModel", "GooglePurchasePrice_$productId")
        logEvent3("PurchasePremium", paramsEvent)

        // Set user properties; the purchase time is sent as a whole number
        val timeProperties = EventProperties()
        // purchaseTimeSlot is a Long, so it is never sent with a fractional part.
        timeProperties.addOperation(purchaseTimeSlot, "\$set", "PurchaseTime")
        AnalyticsClient.getInstance().identify(timeProperties)
        val clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(BlockerApplication.ContextHolder.getAppContext())
        clevertapDefaultInstance?.p(hashMapOf("PurchaseTime" to purchaseTimeSlot))
        setUserPropertyString("PurchasePlanId", productId)
        setUserPropertyNumber("PurchasePrice", price)
        // Example: price 2.5 is stored as 175.0.
        setUserPropertyNumber("PurchasePriceINR", price * 70)
        setUserPropertyString("PurchasePaymentMethod", paymentMethod)

    }
}
