/*
 * Runs as a WorkManager job that resets email counters, sends an evening "no report" daily report,
 * shows survey, streak, trial-offer and premium notifications, refreshes premium status and
 * records analytics stamps. It skips all of this for parent or child installs and for app type 1.
 * State is shared through TorleLioAppSharePref: stored millisecond stamps are compared with
 * DateTime() to gate each step, and several steps write stamps back that a later run reads. The
 * survey, streak, report, offer and premium-check steps run only when connected. The one-day
 * premium prompt, the analytics stamps and checkAccessibilityAndNotify run either way, with the
 * accessibility check last.
 */
package org.syretec.torlelio.worker

import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.LocalDateTime

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import androidx.work.Worker
import androidx.work.WorkerParameters

import app.analytics.AnalyticsLogger
import belderel.TorleLioApiCalls
import app.blocker.prompts.CommonUtils
import app.blocker.prompts.ConnectivityAlertReceiver
import app.blocker.prompts.ProgressCompleteCallback
import logging.AppLogger
import app.alerts.AlertingOrErrorHandler
import app.alerts.BigTextConfigTwo
import app.alerts.HeaderStyleOne
import app.alerts.MetaPendingIntentConfig
import app.alerts.SingleActionBuilder
import app.alerts.NotificationHelper
import torlelio.dailylimit.EvviRoLogic
import app.subscription.SubscriptionManager
import analytics.AnalyticsClient
import analytics.EventProperties
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.FirebaseApp

import io.karn.notify.Notify
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import splitties.init.appCtx

import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import java.util.Locale

import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.torlelioDisplayNotification.MyNotificationActionService
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * Holds a lazily resolved API dependency and the 12-hour threshold used by
 * checkAccessibilityAndNotify. doWork is the entry point that WorkManager calls on a background
 * thread.
 */
class ServiveCheckerWorker(val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams), KoinComponent {

    // Resolved lazily from the dependency container.
    private val apiCalla: TorleLioApiCalls by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Resolves from the component's own scope when it is a KoinScopeComponent, otherwise from
        // the global Koin container.
        val component: KoinComponent = this
        if (component is KoinScopeComponent) component.scope.get(TorleLioApiCalls::class, null, null)
        else component.getKoin().get(TorleLioApiCalls::class, null, null)
    }

    /**
     * Both accessibility gaps must reach this many hours before the notification path in
     * checkAccessibilityAndNotify runs.
     */
    val notificationIntervalHours = 12L

    override fun doWork(): Result {
        val appSharePref: TorleLioAppSharePref = TorleLioAppSharePref

        // Parent or child installs skip every other step and report success.
        if (appSharePref.IS_APP_FOR_PARENT || appSharePref.IS_APP_FOR_CHILD)
        {
            return Result.Success()
        }

        // For this app type only device info is sent, through CommonUtils with GlobalScope, and
        // nothing else runs.
        if (appSharePref.ACCOUNTABILITY_PARTNER_USE_APP_TYPE == 1) {
            CommonUtils.setDeviceInfoToFb(GlobalScope)
            return Result.Success()
        }
        // These three values are reset on every run that gets this far, so the email limits
        // restart each time the worker executes.
        appSharePref.EMAIL_LIMITER = 0
        appSharePref.EMAIL_LIMITER_WORKER = true
        appSharePref.FACTORY_RESET_EMAIL_SENT_STATUS = false

        // After three or more attempts, the counter and its stamp are cleared once 24 hours have
        // passed. For example, a stamp 25 hours old gives standardHours 25 and resets, while 23
        // hours leaves the count in place.
        if (appSharePref.ACP_SET_EMAIL_VERIFICATION_COUNT >= 3) {
            if (Interval(
                    appSharePref.ACP_SET_EMAIL_VERIFICATION_TIME,
                    DateTime().millis
                ).toDuration().standardHours >= 24
            ) {
                appSharePref.ACP_SET_EMAIL_VERIFICATION_COUNT = 0
                appSharePref.ACP_SET_EMAIL_VERIFICATION_TIME = 0L
            }
        }

        // Same 24-hour cooldown, applied to the send-report verification counter, which is tracked
        // separately.
        if (appSharePref.SEND_REPORT_SET_EMAIL_VERIFICATION_COUNT >= 3) {
            if (Interval(
                    appSharePref.SEND_REPORT_EMAIL_VERIFICATION_TIME,
                    DateTime().millis
                ).toDuration().standardHours >= 24
            ) {
                appSharePref.SEND_REPORT_SET_EMAIL_VERIFICATION_COUNT = 0
                appSharePref.SEND_REPORT_EMAIL_VERIFICATION_TIME = 0L
            }
        }
        if (ConnectivityAlertReceiver.ConnectivityHelper.isNetworkConnected()) {

            try {
                AppLogger.debug("appSingTimeInDays==>>" + CommonUtils.getLastSignInDays())
                AppLogger.debug("appSingTimeInDays==7==>>" + CommonUtils.getLastSignInDays().toInt() % 7)
                // For example, 14 days since sign-in passes the % 7 test below, and 0 days is
                // excluded explicitly.
                val nSignInDaysInt7 = CommonUtils.getLastSignInDays().toInt()
                // Storing DateTime().dayOfMonth in SURVEY_SUBMIT_DATE after showing limits the survey prompt
                // to once per e() value, and only for the English locale with a signed-in user.
                if (Locale.getDefault().language.equals("en") &&
                    CommonUtils.getCurrentUser() != null &&
                    nSignInDaysInt7 != 0 &&
                    nSignInDaysInt7 % 7 == 0 && appSharePref.SURVEY_SUBMIT_DATE != DateTime().dayOfMonth
                ) {
                    val data: Map<String, Any> = mapOf(
                    )
                    NotificationHelper.showActionNotification(
                        MyNotificationActionService.weeklySurveyAction,
                        data
                    )
                    appSharePref.SURVEY_SUBMIT_DATE = DateTime().dayOfMonth
                }
            } catch (e: Exception) {
                AppLogger.error(e)
            }

            // Shows the streak reward action whenever the stored stamp falls on a different local
            // date than today; a zero stamp lands on the epoch date, so it counts as another day.
            if (DateTime(appSharePref.STRAEK_REWARD_DISPLAY_NOTIFICAITON_TIME_STEMP)
                    .toLocalDate() != DateTime().toLocalDate()
            ) {
                val data: Map<String, Any> = mapOf(
                )
                NotificationHelper.showActionNotification(
                    MyNotificationActionService.streakRewardUnlockAction,
                    data
                )
            }

            try {
                // The daily report path needs both the access-code option and the report switch
                // turned on.
                if (appSharePref.ASK_ACCESS_CODE && appSharePref.SEND_REPORT_SWITCH_STATUS) {
                    // Midnight of today in the default zone, as epoch millis, serves as a day
                    // marker stored as text inside USER_REPORT_SITES_LIST.
                    val node_toDayDate = LocalDateTime(
                        DateTime().year,
                        DateTime().monthOfYear,
                        DateTime().dayOfMonth,
                        0,
                        0
                    )
                    val toDayDate =
                        node_toDayDate.toLocalDate().toDateTimeAtStartOfDay().millis
                    AppLogger.debug("toDayDate==>>" + node_toDayDate.toLocalDate().toDateTimeAtStartOfDay().millis)
                    // A list without today's marker belongs to an earlier day, so it is cleared
                    // and restarted with the marker as its first entry.
                    if (!appSharePref.USER_REPORT_SITES_LIST.contains(toDayDate.toString())) {
                        appSharePref.USER_REPORT_SITES_LIST.clear()
                        appSharePref.USER_REPORT_SITES_LIST.add(toDayDate.toString())
                    }
                    // The "No report today" sentinel records that the evening check already ran
                    // today, so that check runs at most once per day.
                    if (!appSharePref.USER_REPORT_SITES_LIST.contains("No report today")) {
                        AppLogger.debug("USER_REPORT_SITES_LIST==>>" + appSharePref.USER_REPORT_SITES_LIST.joinToString())
                        // From 20:00 onward. The sentinel is added before the size check, so a
                        // list holding only the marker reaches size 2 here.
                        if (DateTime().hourOfDay >= 20) {
                            appSharePref.USER_REPORT_SITES_LIST.add("No report today")
                            // Size 2 means the marker plus the sentinel with no other entries. For
                            // example, marker, one site and sentinel give size 3, and no report is
                            // sent.
                            if (appSharePref.USER_REPORT_SITES_LIST.size <= 2) {
                                AppLogger.debug("==>> no report")
                                val mCurrentUserP9 = CommonUtils.getCurrentUser()
                                if (mCurrentUserP9 != null) {
                                    if (mCurrentUserP9.uid != null) {
                                        // A report is sent only for a signed-in user whose uid is
                                        // non-null.
                                        TorleLioApiCalls().sendDailyReport(
                                            BlockerApplication.ContextHolder.getAppContext()
                                                .getString(2131887693),
                                            BlockerApplication.ContextHolder.getAppContext()
                                                .getString(2131886346)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e_: Exception) {
                AppLogger.error(e_)
            }

            // Hours since the one-day free premium started. If Interval throws, as Joda does when
            // the start is after now, 0 is used, which matches none of the offer windows below.
            val freeTrialTimerDiffHours =
                try {
                    val freeTrialTimerDiff = Interval(
                        TorleLioAppSharePref.ONE_DAY_FREE_PREMIUM_START_TIME,
                        DateTime().millis
                    )
                    freeTrialTimerDiff.toDuration().standardHours
                } catch (e: Exception) {
                    AppLogger.error(e)
                    0L
                }

            // Three windows pick the message: 18–21 hours warns the offer ends soon, 22–24 urges
            // hurry, and 25–28 says it is over. For example, 23 hours picks the second, and 29 or
            // more shows nothing.
            if (freeTrialTimerDiffHours >= 18 && freeTrialTimerDiffHours < 22) {
                val data: Map<String, Any> = mapOf(
                    "title" to BlockerApplication.ContextHolder.getAppContext().getString(R.string.premium_offer_ends_soon),
                    "description" to BlockerApplication.ContextHolder.getAppContext().getString(R.string.get_2_months_free_subscription),
                )

                NotificationHelper.showActionNotification(
                    MyNotificationActionService.oneDayFreePremiumAction,
                    data
                )
            } else if (freeTrialTimerDiffHours >= 22 && freeTrialTimerDiffHours < 25) {
                val data: Map<String, Any> = mapOf(
                    "title" to BlockerApplication.ContextHolder.getAppContext().getString(R.string.hurry_user),
                    "description" to BlockerApplication.ContextHolder.getAppContext().getString(R.string.premium_offer_almost_here),
                )
                NotificationHelper.showActionNotification(
                    MyNotificationActionService.oneDayFreePremiumAction,
                    data
                )
            } else if (freeTrialTimerDiffHours >= 25 && freeTrialTimerDiffHours < 29) {
                val data: Map<String, Any> = mapOf(
                    "title" to BlockerApplication.ContextHolder.getAppContext().getString(R.string.offer_is_over),
                    "description" to BlockerApplication.ContextHolder.getAppContext().getString(R.string.and_you_missed_it),
                )
                NotificationHelper.showActionNotification(
                    MyNotificationActionService.oneDayFreePremiumAction,
                    data
                )
            }

            AppLogger.debug("MyIntentService==>>")

            // Premium status is refreshed with the shared ProgressCompleteCallback instance, at
            // the end of the connected block.
            SubscriptionManager().checkPremiumStatus(ProgressCompleteCallback.instance)
        }
        // Runs with or without network. The one-day premium prompt shows when the local hour is 18
        // through 21 inclusive and neither a subscription nor the trial window is active. For
        // example, 21:59 passes and 22:00 does not.
        val isOneDayPremiumShow = Calendar.getInstance()
        val hour = isOneDayPremiumShow.get(Calendar.HOUR_OF_DAY)
        val start = 18
        val end = 21
        val timeSinceLastNotification = hour in start..end
        val isSubscriptionActive = EvviRoLogic.isSubscriptionActive()
        val isWithinTrialWindow = EvviRoLogic.isWithinTrialWindow()
        if (!isSubscriptionActive && !isWithinTrialWindow
            && timeSinceLastNotification
        ) {
            val data: Map<String, Any> = mapOf(
                "title" to BlockerApplication.ContextHolder.getAppContext().getString(R.string.one_day_premium),
                "description" to BlockerApplication.ContextHolder.getAppContext().getString(R.string.one_day_premium_description),
            )
            NotificationHelper.showActionNotification(
                MyNotificationActionService.oneDayPremiumAction,
                data
            )
        }


        // Any exception in this block, including one from checkAccessibilityAndNotify, is logged
        // and the worker still returns success.
        try {
            FirebaseApp.initializeApp(context)
            val eventPropertiesCheckIn = EventProperties()
            // The run time is recorded with an append operation, which keeps a history, while the
            // second call below uses a set operation that holds only the latest value.
            eventPropertiesCheckIn.addOperation(
                DateTime().millis, "\$append",
                "worker_after_3hrs_service_timeStamp"
            )


            AnalyticsClient.getInstance()
                .identify(eventPropertiesCheckIn)

            val timerStamp = DateTime().millis
            val eventPropertiesCheckIn2 = EventProperties()
            eventPropertiesCheckIn2.addOperation(
                timerStamp,
                "\$set",
                "worker_after_3hrs_service_timeStamp_latest"
            )


            AnalyticsClient.getInstance()
                .identify(eventPropertiesCheckIn2)

            // The same stamp is pushed to the CleverTap profile; the call is skipped when no
            // default instance is returned.
            CleverTapAPI.getDefaultInstance(BlockerApplication.ContextHolder.getAppContext())?.pushProfile(
                mapOf(
                    Pair(
                        "worker_after_3hrs_service_timeStamp_latest",
                        timerStamp
                    )
                )
            )
            // Called last, after Firebase initialization and the analytics stamps.
            checkAccessibilityAndNotify()
        } catch (e: Exception) {
            AppLogger.error(e)
        }
        return Result.Success()
    }


    /**
     * Shows the accessibility malfunction notification when at least notificationIntervalHours
     * have passed since both the accessibility stamp and the last such notification, and the
     * service is currently off. Renewing the send stamp each time it notifies spaces repeats at
     * least 12 hours apart.
     */
    fun checkAccessibilityAndNotify() {
        val accessibilityServiceEnabledTime = try {
            // A zero stamp is first replaced with DateTime().millis, so the difference is never taken from
            // 0.
            if (TorleLioAppSharePref.ACCESSIBILITY_TIME_STAMP == 0L) {
                TorleLioAppSharePref.ACCESSIBILITY_TIME_STAMP = DateTime().millis
            }
            val diff =
                Interval(TorleLioAppSharePref.ACCESSIBILITY_TIME_STAMP, DateTime().millis)
            diff.toDuration().standardHours
        } catch (e: Exception) {
            AppLogger.error(e)
            // On failure 24 is returned, which exceeds the 12-hour threshold, so an error here
            // does not by itself block the check.
            24L
        }


        val accessibilityNotWorkingTime = try {
            // A zero send stamp is set to now, so that run reads 0 hours and must wait 12 more
            // before notifying.
            if (TorleLioAppSharePref.ACCESSIBILITY_NOT_WORK_TWELVE_NOTIFICATION_SEND_TIMESTAMP == 0L) {
                TorleLioAppSharePref.ACCESSIBILITY_NOT_WORK_TWELVE_NOTIFICATION_SEND_TIMESTAMP =
                    DateTime().millis
            }
            val diff = Interval(
                TorleLioAppSharePref.ACCESSIBILITY_NOT_WORK_TWELVE_NOTIFICATION_SEND_TIMESTAMP,
                DateTime().millis
            )
            diff.toDuration().standardHours
        } catch (e: Exception) {
            AppLogger.error(e)
            24L
        }
        val interval = notificationIntervalHours
        // For example, stamps 13 and 15 hours old pass, while 13 and 11 do not.
        if (accessibilityServiceEnabledTime >= interval && accessibilityNotWorkingTime >= interval) {
            val eventPropertiesCheckIn = EventProperties()
            // Both analytics records are written whenever the thresholds pass, even if the service
            // turns out to be enabled and nothing is shown.
            eventPropertiesCheckIn.addOperation(
                CommonUtils.getCurrentTimestamp(), "\$append",
                "worker_after_12hrs_notification_sent"
            )
            AnalyticsClient.getInstance()
                .identify(eventPropertiesCheckIn)

            AnalyticsLogger.setUserPropertyString(
                "worker_after_12hrs_notification_sent_latest",
                CommonUtils.getCurrentTimestamp()
            )
            // Only a disabled service leads to the notification. Its send stamp is renewed first,
            // which restarts the 12-hour gap.
            if (!CommonUtils.isAccessibilityServiceEnabled()) {
                TorleLioAppSharePref.ACCESSIBILITY_NOT_WORK_TWELVE_NOTIFICATION_SEND_TIMESTAMP =
                    DateTime().millis
                AnalyticsLogger.logEvent(
                    "AppSetup",
                    AnalyticsLogger.buildClickParams(
                        "CommonUtils",
                        "AccessiblityNotWorkingNotification1"
                    )
                )

                val notification = MyNotificationActionService.accessibilityMalfunctionAction
                // The action string's hash is both the PendingIntent request code and the
                // notification id. A later post therefore replaces this notification, and
                // FLAG_UPDATE_CURRENT refreshes the same intent.
                val notificationId = notification.hashCode()
                val title = BlockerApplication.ContextHolder.getAppContext()
                    .getString(R.string.accessibility_error)
                val description = BlockerApplication.ContextHolder.getAppContext()
                    .getString(R.string.accessibility_not_working_to_fix)
                val bitmap: Bitmap =
                    NotificationHelper.getBitmapFromDrawable(R.drawable.ic_attention_mark_rect_blocker_x)
                // The tap is routed to MyNotificationActionService with the action and the
                // notification id, so the service learns which action fired and from which
                // notification.
                val intent = Intent(BlockerApplication.ContextHolder.getAppContext(), MyNotificationActionService::class.java).apply {
                    action = notification
                    putExtra("notificationId", notificationId)
                }
                val pendingIntent = PendingIntent.getService(
                    appCtx,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // The builder is configured step by step, and show() posts it under
                // notificationId.
                val notifyCreator = Notify.with(BlockerApplication.ContextHolder.getAppContext())
                notifyCreator.asBigText(BigTextConfigTwo(title, description, bitmap))
                notifyCreator.header(HeaderStyleOne)
                notifyCreator.meta(MetaPendingIntentConfig(pendingIntent))
                notifyCreator.alerting(notification, AlertingOrErrorHandler())
                notifyCreator.actions(SingleActionBuilder(pendingIntent))
                notifyCreator.show(notificationId)
            }
        }
    }
}
