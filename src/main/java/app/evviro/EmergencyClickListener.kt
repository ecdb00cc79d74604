/*
 * Handles a tap on the block overlay's emergency control. Subscribers get a two-minute end time,
 * up to three per calendar day, and the overlay is then removed. The day's count sits in
 * preferences beside the stored end time, and the end time's day decides whether the count
 * restarts. Non-subscribers get a premium toast, and the floating purchase page is started before
 * the overlay is removed.
 */
package app.evviro

import app.analytics.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.callbacks.ToastHelper
import appcontext.AppContextProvider
import org.joda.time.DateTime
import app.toast.makeToastFromRes
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.newPurchasePremiumPage.floatingPage.PremiumFlotingActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import purchase.PurchaseOpenPurpose
import splitties.bundle.putExtras

internal class EmergencyClickListener(private val owner: EvviRoOverlay, private val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (TorleLioAppSharePref.SUB_STATUS) {
            AnalyticsLogger.logEvent("EvviRoPage", AnalyticsLogger.buildClickParams("AdultEvviRoUtils", "bw_block_me_emergency_active"))

            // Both times are cut to the start of their day, so the check below compares calendar
            // days in the default time zone and ignores the hour.
            val limit = DateTime().withTimeAtStartOfDay()
            val end = DateTime(TorleLioAppSharePref.BLOCK_ME_EMERGENCY_END_TIME).withTimeAtStartOfDay()
            val limitMillis = limit.millis
            val endMillis = end.millis

            // A stored end time on any other day starts a fresh allowance at 1. For example, with
            // yesterday's end time stored, the first tap sets the count to 1. Later taps the same
            // day raise it to 2 and then 3. A fourth tap sees 3 and is refused.
            if (endMillis != limitMillis) {
                TorleLioAppSharePref.BLOCK_ME_EMERGENCY_END_TIME_USED_COUNT = 1
                // Stores an end time two minutes past the current time.
                TorleLioAppSharePref.BLOCK_ME_EMERGENCY_END_TIME = DateTime().plusMinutes(2).millis
                makeToastFromRes(
                    R.string.block_me_emergency_click_message,
                    AppContextProvider.getAppContext(),
                    Toast.LENGTH_LONG
                )
                    .show()
            } else {
                // The count is read before it is raised, so grants happen only at 1 and 2 here;
                // with the fresh grant above, that allows three per day.
                if (TorleLioAppSharePref.BLOCK_ME_EMERGENCY_END_TIME_USED_COUNT < 3) {
                    TorleLioAppSharePref.BLOCK_ME_EMERGENCY_END_TIME_USED_COUNT += 1
                    TorleLioAppSharePref.BLOCK_ME_EMERGENCY_END_TIME = DateTime().plusMinutes(2).millis
                    makeToastFromRes(
                        R.string.block_me_emergency_click_message,
                        AppContextProvider.getAppContext(),
                        Toast.LENGTH_LONG
                    )
                        .show()
                } else {
                    // A refusal stores no new end time, but the overlay is still removed below.
                    ToastHelper.showToast(R.string.emergency_used_three_times_today, Toast.LENGTH_LONG)
                }
            }
            // The overlay is removed whether the emergency was granted or refused.
            owner.removeOverlay(context)
        } else {
            AnalyticsLogger.logEvent("EvviRoPage", AnalyticsLogger.buildClickParams("AdultEvviRoUtils", "bw_block_me_emergency_premium_show"))
            makeToastFromRes(
                R.string.avaliable_for_premium_toast_message,
                AppContextProvider.getAppContext(),
                Toast.LENGTH_LONG
            )
                .show()
            val appContext = BlockerApplication.getContext()
            val intent = Intent(appContext, PremiumFlotingActivity::class.java)
            // The start comes from the application context, which has no task of its own, so
            // NEW_TASK is needed; CLEAR_TASK clears any task the activity already has.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The activity's bundle spec writes the purpose into the intent's extras.
            intent.putExtras(PremiumFlotingActivity.FloatingActivityArgs) {
                mOpenPurposeType = PurchaseOpenPurpose.OPEN_PURPOSE_PURCHASE
            }
            appContext.startActivity(intent)
            owner.removeOverlay(context)
        }
    }
}
