package app.premium.items

import android.content.Context
import app.analytics.AnalyticsLogger
import app.blocker.prompts.CommonUtils
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.model.SubscriptionStatusData
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class PremiumBannerHelper {
    val context: Context = BlockerApplication.getAppContext()

    companion object {
        // Returns "visible" or "", never null. The result is "visible" only for a non-lifetime
        // plan paid via "google" whose planId is not torlelio_gold_monthly. Missing status data
        // gives "" because paymentMethod is then null.
        @JvmStatic
        fun getPremiumVisibility(): String {
            var visibility = ""

            val subscriptionStatusDataString = TorleLioAppSharePref.SUB_STATUS_DATA
            val subscriptionStatusData = CommonUtils.fromJson(
                SubscriptionStatusData::class.java, subscriptionStatusDataString
            )
            val paymentMethod = subscriptionStatusData?.paymentMethod
            val displayPlan = subscriptionStatusData?.displayPlan ?: ""

            if (!displayPlan.equals("lifetime") && paymentMethod == "google"
                && subscriptionStatusData?.planId != "torlelio_gold_monthly"
            ) {
                // Logged on every call that returns "visible", not once per screen.
                AnalyticsLogger.logEvent(
                    "PurchasePremium",
                    AnalyticsLogger.buildClickParams(
                        "BroughtPremiumFragment", "update_premium_show"
                    )
                )
                visibility = "visible"
            }

            return visibility
        }
    }
}
