package app.subscription

import app.analytics.AnalyticsLogger
import app.auth2.PurchaseTracker
import app.blocker.prompts.AppsFlyerEvents
import logging.AppLogger
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.joda.time.DateTime
import org.joda.time.Interval
import java.util.Date

/**
 * Logs purchase analytics events once the subscription price is known.
 * For purchases after a fixed cutoff that are older than [minDays] days,
 * the purchase is logged once to AppsFlyer, PurchaseTracker and
 * AnalyticsLogger. The trial-start event is logged once as well.
 * Triggered by [ProductOfferingLookup] after resolving the subscription price.
 */
class PurchaseEventLogger(
    private val purchaseDate: Date,
    private val productId: String,
    private val minDays: Int
) : (Any?) -> Unit {
    
    private val store = "google"

    override fun invoke(value: Any?) {
        val price = (value as Number).toDouble()
        // A zero price returns before any flag is set, so a later call with a real price can still
        // log both events.
        if (price == 0.0) return

        try {
            // purchaseDate.time is in epoch milliseconds and is compared against a fixed
            // millisecond cutoff.
            if (purchaseDate.time > 1611454679991L && !TorleLioAppSharePref.IS_APP_FLYER_PURCHES_EVENT_LOG) {
                // Whole days come from integer division by 86,400,000 ms. For example, 10 days 5
                // hours gives 10.
                val days = Interval(purchaseDate.time, DateTime().millis).toDuration().millis / 86400000L
                AppLogger.log("days==>>$days==>>$productId==>>" + purchaseDate)
                // The check is strict. With minDays 3, a purchase 3 days old is not logged, but
                // one 4 days old is.
                if (days > minDays) {
                    AppsFlyerEvents.logPurchase(productId, store, price)
                    PurchaseTracker.logPurchase(productId, store, price)
                    AnalyticsLogger.logPurchase(productId, store, purchaseDate.time, price)
                    TorleLioAppSharePref.IS_APP_FLYER_PURCHES_EVENT_LOG = true
                }
            }
            // The trial-start event does not depend on the cutoff or the age check. It is logged
            // once on the first non-zero price.
            if (!TorleLioAppSharePref.IS_APP_FLYER_START_TRIAL_EVENT_LOG) {
                AppsFlyerEvents.logTrialStart(productId, store, price)
                TorleLioAppSharePref.IS_APP_FLYER_START_TRIAL_EVENT_LOG = true
            }
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }
}
