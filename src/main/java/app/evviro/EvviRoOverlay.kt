/*
 * Drives the full-screen blocking overlay. createOverlayView prepares the window parameters and
 * inflates one of two layouts, bindViews pulls views into fields, the update and setup methods
 * fill in text, emergency counts and click handlers, and removeOverlay detaches the window and
 * records the block. View fields stay null until bindViews runs and are only used through safe
 * calls or null checks, so view updates made earlier silently do nothing. Counters and the daily
 * report list are read from and written to TorleLioAppSharePref properties.
 */
package app.evviro

import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import accessibility.MyAccessibilityServiceUtils
import belderel.TorleLioApiCalls
import app.analytics.AnalyticsLogger
import app.blocker.prompts.CommonUtils
import torlelio.dailylimit.EvviRoLogic
import com.clevertap.android.sdk.CleverTapAPI
import com.willy.ratingbar.RotationRatingBar
import analytics.AnalyticsClient
import analytics.EventProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.accessibilityService.MyAccessibilityService
import org.syretec.torlelio.features.accessibilityService.data.MyAccessibilityEvent
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import logging.AppLogger
import switches.SwitchRepository
import android.accessibilityservice.AccessibilityService
import android.content.Context
import androidx.core.text.HtmlCompat
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import kotlin.Pair

class EvviRoOverlay {
    companion object {
        var instance: EvviRoOverlay? = null
    }

    var windowManager: WindowManager? = null
    var overlayView: View? = null
    var websiteText: TextView? = null
    var reportText: TextView? = null
    var actionButton: TextView? = null
    var contentLayout: LinearLayout? = null
    var bottomLayout: LinearLayout? = null
    var layoutParams: WindowManager.LayoutParams? = null

    var emergencyLayout: LinearLayout? = null
    var emergencyCountText: TextView? = null
    var customMessageText: TextView? = null
    val reporter = TorleLioApiCalls()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Separate handlers let removeOverlay cancel everything queued through actionHandler and
     * dismissHandler without touching work posted on mainHandler.
     */
    val actionHandler = Handler(Looper.getMainLooper())
    val dismissHandler = Handler(Looper.getMainLooper())

    /**
     * Function object that sends the Home global action through the running accessibility service;
     * with no service instance it does nothing.
     */
    internal object GoHomeAction : () -> Unit {
        override fun invoke() {
            MyAccessibilityService.instance?.performGlobalAction(
                AccessibilityService.GLOBAL_ACTION_HOME
            )
        }
    }

  /**
   * Shows the emergency option only when remainingTimeText equals one of the two
   * daily-limit-exceeded strings. It then refreshes the per-day use count and attaches the click
   * listener whether or not the option is visible.
   */
  fun updateEmergencyButton(context: Context, remainingTimeText: String) {
        if (remainingTimeText == BlockerApplication.ContextHolder.getAppContext()
                .getString(R.string.daily_limit_exceed_text) || remainingTimeText == BlockerApplication.ContextHolder.getAppContext()
                .getString(R.string.daily_limit_exceed_today_text)
        ) {
            AnalyticsLogger.logEvent("EvviRoPage", AnalyticsLogger.buildClickParams("AdultEvviRoUtils", "bw_block_me_emergency_show"))
            emergencyLayout?.visibility = View.VISIBLE
        } else {
            emergencyLayout?.visibility = View.GONE
        }
        val nextTime = TorleLioAppSharePref.BLOCK_ME_EMERGENCY_END_TIME
        val currentTime = DateTime().toLocalDate()
        // Compares the full calendar date, so a stored time on any other day resets the count.
        val isNextDate = DateTime(nextTime).toLocalDate() != currentTime
        if (isNextDate) {
            TorleLioAppSharePref.BLOCK_ME_EMERGENCY_END_TIME_USED_COUNT = 0 // Reset
        }
        // Three uses per calendar day: with one use recorded today, the label reads the available
        // text, a space, and 2.
        val availableCount = 3 - TorleLioAppSharePref
            .BLOCK_ME_EMERGENCY_END_TIME_USED_COUNT
        emergencyCountText?.text = BlockerApplication.ContextHolder.getAppContext()
            .getString(R.string.available_text) + " " + availableCount

        emergencyLayout?.setOnClickListener(
           EmergencyClickListener(this,context)
        )
    }


    /**
     * Moves the user away from blocked content with the Back global action; the branch depends on
     * whether MyAccessibilityServiceUtils puts the package in group 2.
     */
    fun performBlockAction(context: Context,packageName: String, blockText: String) {
        AppLogger.logTree.debug("packageName==>>$packageName")
        val isNeedToShowEventsInApp = MyAccessibilityServiceUtils.matchesAppGroup(2, packageName)
        AppLogger.logTree.debug("isNeedToShowEventsInApp==>>$isNeedToShowEventsInApp")
        if (MyAccessibilityServiceUtils.matchesAppGroup(2, packageName)) {
            MyAccessibilityService.instance?.performGlobalAction(
              AccessibilityService.GLOBAL_ACTION_BACK)

            // Posting on dismissHandler means a removeOverlay call within the 500 ms clears the
            // pending RedirectRunnable before it runs.
            dismissHandler.postDelayed(
                RedirectRunnable(blockText,context,this,packageName), 500
            )
        } else {
            // One package, matched case-insensitively, gets no Back action at all.
            if (!packageName.equals("com.ninegag.android.app", ignoreCase = true)) {
                MyAccessibilityService.instance?.performGlobalAction(
                    AccessibilityService.GLOBAL_ACTION_BACK)

                actionHandler.postDelayed({

                }, 500)

                actionHandler.postDelayed({

                }, 1000)
                actionHandler.postDelayed({

                }, 1500)
                actionHandler.postDelayed({

                }, 2000)
                actionHandler.postDelayed({

                }, 2500)

            }
        }
    }

    /**
     * Builds the window parameters and the view but does not add the view to the window manager;
     * overlayView is only created and stored here.
     */
    fun createOverlayView(context: Context) {
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        layoutParams = WindowManager.LayoutParams()

        layoutParams!!.apply() {
            // An accessibility overlay window can only be added from an accessibility service, so
            // the context must belong to one for a later addView to succeed.
            type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
            gravity = Gravity.TOP
            format = PixelFormat.TRANSLUCENT
            // FLAG_NOT_FOCUSABLE keeps key input with the window behind, while the MATCH_PARENT
            // bounds mean touches on the screen land inside the overlay.
            flags =
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            windowAnimations =  android.R.style.Animation_Dialog
        }

        val rootView = FrameLayout(context)
        val inflater = LayoutInflater.from(context)
        val view: View
        // The active-block layout is used while EvviRoLogic reports the block as active; otherwise
        // the daily-limit-exceeded layout is used. Each choice is logged as its own page click.
        if ((EvviRoLogic.isEvviRoActive())) {
            AnalyticsLogger.logPageClick("EvviRoPage", "AdultEvviRoUtils", "block_window_show")
            // Inflating into rootView attaches the layout and returns rootView itself, so
            // overlayView is the FrameLayout wrapper, not the layout's own root.
            view = inflater.inflate(R.layout.adult_block_window_layout, rootView)
        } else {
            AnalyticsLogger.logPageClick("EvviRoPage", "AdultEvviRoUtils", "block_window_daily_limit_exceed")
            view = inflater.inflate(R.layout.adult_block_window_daily_limit_exceed_layout, rootView)
        }

        overlayView = view
    }


    /**
     * With an empty remainingTimeText only the custom message is updated. Otherwise the text is
     * shown, and the app's label, or an empty string when none is found, is reported as the
     * website.
     */
    fun showBlockMessage(remainingTimeText: String, packageName: String) {
        customMessageText?.text = TorleLioAppSharePref.BLOCK_WINDOW_CUSTOM_MESSAGE
        if (remainingTimeText.isNotEmpty() ) {
            reportText?.visibility = View.VISIBLE
            websiteText?.text = remainingTimeText
            try {
                var appName = ""
                val launcherPackagesName: CharSequence? = CommonUtils.getAppLabel(packageName)
                if (launcherPackagesName != null) {
                    appName = launcherPackagesName.toString()
                }
                reportWebsite(appName, packageName)
            } catch (e: Exception) {
                AppLogger.logTree.error(e)
            }
        }
    }

    /**
     * Every lookup is a safe call, so a null overlay or an id missing from the inflated layout
     * leaves the matching field null.
     */
    fun bindViews(overlay: View?) {
        websiteText = overlay?.findViewById<TextView>(R.id.websiteText)
        contentLayout = overlay?.findViewById<LinearLayout>(R.id.contentLayout)
        actionButton = overlay?.findViewById<TextView>(R.id.actionButton)
        reportText = overlay?.findViewById<TextView>(R.id.reportText)

        customMessageText = overlay?.findViewById<TextView>(R.id.customMessageText)
        emergencyLayout = overlay?.findViewById<LinearLayout>(R.id.emergencyLayout)
        emergencyCountText = overlay?.findViewById<TextView>(R.id.emergencyCountText)

        val emergencyTitle = overlay?.findViewById<TextView>(R.id.emergencyTitle)
        val emergencyArrowIcon = overlay?.findViewById<ImageView>(R.id.emergencyArrowIcon)
        val emergencyContent = overlay?.findViewById<LinearLayout>(R.id.emergencyContent)
        val emergencyMessageText = overlay?.findViewById<TextView>(R.id.emergencyMessageText)
        val emergencyRemainingProgress = overlay?.findViewById<ProgressBar>(R.id.emergencyRemainingProgress)
        val emergencyIcon = overlay?.findViewById<ImageView>(R.id.emergencyIcon)
        val emergencyRemainingText = overlay?.findViewById<TextView>(R.id.emergencyRemainingText)
        val emergencyAllowedText = overlay?.findViewById<TextView>(R.id.emergencyAllowedText)
        val emergencyGoToSettingsText = overlay?.findViewById<TextView>(R.id.emergencyGoToSettingsText)
        bottomLayout = overlay?.findViewById<LinearLayout>(R.id.bottomLayout)

        // Feedback views
        val feedbackTitleText = overlay?.findViewById<TextView>(R.id.feedbackTitleText)
        val feedbackRatingBar = overlay?.findViewById<RotationRatingBar>(R.id.feedbackRatingBar)
        val feedbackEnlgeArrow = overlay?.findViewById<ImageView>(R.id.feedbackEnlgeArrow)
        val feedbackEqualizeInfoText = overlay?.findViewById<TextView?>(R.id.feedbackEqualizeInfoText)
        val feedbackStatusInfoText = overlay?.findViewById<TextView>(R.id.feedbackStatusInfoText)
        val shareViaEmailLayout = overlay?.findViewById<LinearLayout>(R.id.shareViaEmailLayout)
        val shareOnFacebookLayout = overlay?.findViewById<LinearLayout>(R.id.shareOnFacebookLayout)
    }


    fun setupOverlayContent(
        context: Context,
        event: MyAccessibilityEvent,
        source: AccessibilityNodeInfo?,
        bestMatchNode: AccessibilityNodeInfo?
    ) {
        CommonUtils.toJson(event)
        source?.toString()
        bestMatchNode?.toString()


        // The report link text comes from an HTML string resource in legacy mode, and a click
        // hands control to ToggleViewListener with this overlay.
        if (reportText != null) {
            reportText!!.text = HtmlCompat.fromHtml(context.getString(R.string.xml_website_report_popup_text), HtmlCompat.FROM_HTML_MODE_LEGACY)
            reportText!!.setOnClickListener(
                ToggleViewListener(this)
            )
        }
    }

    /**
     * Only acts while the overlay is attached, so a repeated call after removal neither
     * double-counts the block nor removes the view twice.
     */
    fun removeOverlay(context: Context) {
        if (windowManager != null && overlayView != null && overlayView!!.isAttachedToWindow) {
            // Cancel all pending callbacks
            actionHandler.removeCallbacksAndMessages(null)
            dismissHandler.removeCallbacksAndMessages(null)

            // The count is bumped first and then read back, so a count of 7 becomes 8, and that 8
            // is what the analytics identify call, the profile push and the stored blockCount all
            // receive.
            TorleLioAppSharePref.BLOCK_COUNT++
            val EvviRoCount: Int = TorleLioAppSharePref.BLOCK_COUNT

            // EventProperties Setup
            val evviRoCount = EventProperties()
            // The operation name is built by concatenation because inside a single literal Kotlin
            // would read $set as a template referring to a variable named set.
            evviRoCount.addOperation(
                EvviRoCount,
                "$" + "set",
                "EvviRoCount"
            )
            AnalyticsClient.getInstance().identify(evviRoCount)

            // The profile push is skipped when CleverTap returns no default instance.
            CleverTapAPI.getDefaultInstance(BlockerApplication.ContextHolder.getAppContext())
                ?.pushProfile(mapOf(Pair("EvviRoCount", EvviRoCount)))
            SwitchRepository().setPrefAndFirebaseValueStatus(
                GlobalScope,
                false,
                "blockCount",
                TorleLioAppSharePref.BLOCK_COUNT.toString()
            )

            // Handlers are cleared and the count is sent before the view is removed. Afterwards
            // the premium flag and the service's blocked text are reset so neither value carries
            // over.
            windowManager?.removeView(overlayView)
            CommonUtils.isPremium = false

            MyAccessibilityService.blockedText = ""
        }
    }

    /**
     * Sends at most one report per website string per day, and only while both the access-code and
     * send-report preferences are on.
     */
    fun reportWebsite(website: String, packageName: String) {
        try {
            if (TorleLioAppSharePref.ASK_ACCESS_CODE && TorleLioAppSharePref.SEND_REPORT_SWITCH_STATUS
              ) {
                AppLogger.logTree.debug("blockWord ==> one")

                // Today's midnight in the default time zone is turned into epoch millis; its
                // string form marks which day the stored list belongs to.
                val goalDurationMeasure: LocalDateTime = LocalDateTime(
                    DateTime().year, DateTime().monthOfYear,
                    DateTime().dayOfMonth, 0, 0
                )
                val toDayDate = goalDurationMeasure.toLocalDate().toDateTimeAtStartOfDay().millis
                AppLogger.logTree.debug("toDayDate==>>" + goalDurationMeasure.toLocalDate().toDateTimeAtStartOfDay().millis)
                // When today's marker is absent, the list is from another day or empty, so it is
                // cleared and restarted with the marker as its first entry.
                if (!TorleLioAppSharePref.USER_REPORT_SITES_LIST
                        .contains(toDayDate.toString())
                ) {
                    TorleLioAppSharePref.USER_REPORT_SITES_LIST.clear()
                    TorleLioAppSharePref.USER_REPORT_SITES_LIST.add(toDayDate.toString())
                }

                // The website is recorded before the login check, so a report skipped for a
                // signed-out user is not retried later that day.
                if (!TorleLioAppSharePref.USER_REPORT_SITES_LIST.contains(website)) {
                    TorleLioAppSharePref.USER_REPORT_SITES_LIST.add(website)
                    AppLogger.logTree.debug(
                       "USER_REPORT_SITES_LIST==>>" + TorleLioAppSharePref.USER_REPORT_SITES_LIST.joinToString()
                    )
                    val firebaseUser = CommonUtils.getCurrentUser()
                    val isLogin = firebaseUser != null && firebaseUser.uid != null
                    if (isLogin) {
                        val appName = CommonUtils.getAppLabel(packageName) ?: ""

                        // The network call runs on Dispatchers.IO in GlobalScope, so it is not
                        // tied to the overlay's lifetime, and errors inside it are not caught by
                        // this try block.
                        GlobalScope.launch(Dispatchers.IO) {
                            reporter.sendWebsiteReport(website, appName)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.logTree.error(e)
        }
    }
}
