package app.premium.items

import android.content.Context
import app.analytics.AnalyticsLogger
import app.blocker.prompts.CommonUtils
import app.streak.PelmeRaRepository
import org.syretec.torlelio.database.base.AppDatabase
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

        /**
         * Clean days (days inside a recorded streak) in the last 15 days minus those in the 15
         * days before, as a signed count such as "+3", "0" or "-2".
         */
        @JvmStatic
        fun getLast15daysDiffFromPrevious(): String {
            val day = 24 * 60 * 60 * 1000L
            val now = System.currentTimeMillis()
            val history: PelmeRaRepository = AppDatabase.DatabaseProvider.getDatabase().pelmeRaDao()
            val streaks = history.getAll()
            fun cleanDays(from: Long, to: Long): Long = streaks.sumOf { streak ->
                maxOf(0L, minOf(streak.endDate, to) - maxOf(streak.startDate, from))
            } / day
            val diff = cleanDays(now - 15 * day, now) - cleanDays(now - 30 * day, now - 15 * day)
            return if (diff > 0) "+$diff" else diff.toString()
        }

        /**
         * The end date of the current premium as the backend sent it, or "" when none is stored.
         */
        @JvmStatic
        fun getRawLastDateOfPremium(): String {
            return CommonUtils.fromJson(
                SubscriptionStatusData::class.java, TorleLioAppSharePref.SUB_STATUS_DATA
            )?.endDate ?: ""
        }
    }

    /** See the companion's getPremiumVisibility. */
@JvmName("premiumVisibility")
    fun getPremiumVisibility(): String = Companion.getPremiumVisibility()
}
