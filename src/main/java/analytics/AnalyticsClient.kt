package analytics

import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Revenue
import org.json.JSONObject

/**
 * The app's handle on the default Amplitude client. Events, user-property operations and revenue
 * all go to that one instance.
 */
class AnalyticsClient private constructor(private val amplitude: AmplitudeClient) {

    /** A blank event name is rejected by Amplitude, which logs it and sends nothing. */
    fun logEvent(eventName: String, properties: JSONObject?) {
        amplitude.logEvent(eventName, properties)
    }

    /** Sends the collected user-property operations ("\$set", "\$append", ...). */
    fun identify(properties: EventProperties) {
        amplitude.identify(properties.identify)
    }

    /** Logged as Amplitude's "revenue_amount" event; a revenue without a price is dropped. */
    fun logRevenue(revenue: Revenue) {
        amplitude.logRevenueV2(revenue)
    }

    companion object {
        @get:JvmName("defaultInstance")
        private val instance by lazy { AnalyticsClient(Amplitude.getInstance()) }

        @JvmStatic
        fun getInstance(): AnalyticsClient = instance
    }
}
