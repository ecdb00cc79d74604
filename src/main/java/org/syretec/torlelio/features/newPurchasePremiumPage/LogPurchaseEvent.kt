/*
 * Reports a completed purchase four ways: an identify call with a set operation, a CleverTap
 * profile push, an AppsFlyer plan event and a Firebase event. All four carry
 * GOOGLE_PURCHASED_PLAN_NAME. The last two also carry the amount and the lowercased plan type.
 */
package org.syretec.torlelio.features.newPurchasePremiumPage

import analytics.AnalyticsClient
import analytics.EventProperties
import androidx.core.os.bundleOf
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.blocker.prompts.AppsFlyerEvents

// Stores the purchased plan as a user property and reports the purchase to the analytics services
class LogPurchaseEvent(private val planType: String) : (Number) -> Unit {
    override fun invoke(grandTotalWithGST: Number) {
        // The Number is converted once, so AppsFlyer gets a Double and Firebase gets its string
        // form. For example, 499 becomes 499.0 and then "499.0".
        val grandTotal = grandTotalWithGST.toDouble()
        val userPurchasedPlanId = TorleLioAppSharePref.GOOGLE_PURCHASED_PLAN_NAME
        EventProperties()
            .apply { addOperation(userPurchasedPlanId, "\$set", "UserPurchasedPlanId") }
            .apply { AnalyticsClient.getInstance().identify(this) }
        // If getDefaultInstance returns null, the safe call skips the profile push.
        CleverTapAPI.getDefaultInstance(BlockerApplication.getAppContext())?.pushProfile(
            mapOf(
                "UserPurchasedPlanId" to userPurchasedPlanId
            )
        )
        AppsFlyerEvents.logPlanEvent(
            planType.lowercase(Locale.ENGLISH),
            TorleLioAppSharePref.GOOGLE_PURCHASED_PLAN_NAME,
            grandTotal
        )
        FirebaseAnalytics.getInstance(BlockerApplication.getAppContext()).logEvent(
            planType.lowercase(Locale.ENGLISH), bundleOf(
                "item_name" to TorleLioAppSharePref.GOOGLE_PURCHASED_PLAN_NAME,
                "price" to grandTotal.toString()
            )
        )
    }
}
