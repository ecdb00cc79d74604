/*
 * Each start command first cancels the notification it came from, then dispatches on the intent
 * action in handleAction, and stops the service unless background work is still pending. The
 * time-delay session and the network call run on an IO coroutine scope. A job counter, changed
 * only on the main thread, keeps the service alive until the last of those jobs ends. Screen
 * launches go through companion helpers that use the application context, so openSplashScreen and
 * the two premium handlers can be called without a service instance. The action and channel-label
 * strings are public constants, while the extra keys stay private.
 */
package org.syretec.torlelio.features.torlelioDisplayNotification

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.widget.Toast
import app.alerts.OpenUrlAction
import app.alerts.OpenUrlWithFallback
import app.toast.makeToastFromRes
import appcontext.AppContextProvider
import belderel.TorleLioApiCalls
import belderel.getTimeDelayActionUsingAlarm
import belderel.removeSyncRequestCoroutine
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.DeviceAdminPremissionActivity
import org.syretec.torlelio.activities.RatingActivity
import org.syretec.torlelio.activities.StreakInfoActivity
import org.syretec.torlelio.features.newPurchasePremiumPage.floatingPage.PremiumFlotingActivity
import org.syretec.torlelio.features.permissions.AccessibilityPermissionActivity
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.model.CreateTimeDelaySessionParam
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * Receives the taps of the app's notifications and the time-delay alarms. The intent action says
 * what to do, and the "notificationId" extra, when present, names the notification to cancel.
 * Every action opens its screen on a new task, except the time-delay alarm, which applies the
 * delayed request, and the verification reject, which drops the request on the server.
 */
class MyNotificationActionService : Service() {

    /**
     * SupervisorJob keeps one failed job from cancelling the others, and Dispatchers.IO suits the
     * blocking network and parsing work launched here.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Background jobs still running; the service stops itself when the last one ends. */
    private var runningJobs = 0
    /**
     * Updated on every start so that stopSelf(lastStartId) matches the most recent command and the
     * stop goes through; stopSelf with an older id would be ignored.
     */
    private var lastStartId = 0

    /**
     * The service is only started, never bound, so no binder is returned.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Runs on the main thread, which is why runningJobs can be read and written here without
     * locking; everything except the jobs passed to runInBackground is handled before this
     * returns.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lastStartId = startId
        // A null intent carries no action, so nothing is dispatched and the service only stops if
        // no job is running.
        if (intent == null) {
            stopIfIdle()
            return START_NOT_STICKY
        }
        AppLogger.log("MyNotificationActionService==>>${intent.action}")
        // A missing extra yields NO_NOTIFICATION_ID, which cancelNotification skips; an id of 0 is
        // a real id and is cancelled.
        val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, NO_NOTIFICATION_ID)
        // Cancelled before dispatch so the notification goes away even when the action's handler
        // throws.
        cancelNotification(notificationId)
        // Any exception from a handler, such as a failing startActivity, is logged, and the stop
        // check below still runs.
        try {
            handleAction(intent, notificationId)
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
        // After an action that launched a job runningJobs is above zero, so stopping waits for
        // that job's own stopIfIdle call; otherwise the service stops now.
        stopIfIdle()
        // If the process is killed, the system does not recreate the service to redeliver this
        // intent.
        return START_NOT_STICKY
    }

    private fun handleAction(intent: Intent, notificationId: Int) {
        when (intent.action) {
            // The one action that applies a request instead of opening a screen.
            timeDelayPartnerRequestAction -> applyTimeDelayRequest(intent)

            // Premium offers for users without a subscription
            oneDayPremiumAction,
            oneDayFreePremiumAction,
            freeUserPurchaseAction,
            freeUserOneDayPurchaseAction,
            freeUserUpgradeAction -> handleFreeUserPurchase(notificationId)

            // Plan changes for subscribers
            premiumUpdateAction,
            premiumMonthlySubscriptionUpdateAction -> handleUpdatePremium(notificationId)

            // Chooses by the stored subscription flag: true takes the subscriber path, false the
            // free-user path.
            premiumActiveSwitchOffAction -> {
                if (TorleLioAppSharePref.SUB_STATUS) {
                    handleUpdatePremium(notificationId)
                } else {
                    handleFreeUserPurchase(notificationId)
                }
            }

            // All four open the streak info screen; startScreen passes none of the intent's extras
            // along.
            goalSettingRunningAction,
            goalSettingSuccessAction,
            goalSettingFailAction,
            streakRewardUnlockAction -> startScreen(StreakInfoActivity::class.java)

            userSatisfactionAction -> startScreen(RatingActivity::class.java)

            accessibilityMalfunctionAction,
            childAccessibilityNotWorkAction -> startScreen(AccessibilityPermissionActivity::class.java)

            preventUninstallOneDayAction,
            preventUninstallOneMonthAction -> startScreen(DeviceAdminPremissionActivity::class.java)

            // These four carry a link or a video id, which openContent resolves.
            newCourseListAction,
            torlelioCourseAction,
            torlelioAnnouncementAction,
            weeklySurveyAction -> openContent(intent, notificationId)

            forceUpdateAction -> {
                // Example: with no "contentUrl" extra, url becomes PLAY_STORE_URL followed by this
                // app's package name, its store listing.
                val contentUrl = intent.getStringExtra(EXTRA_CONTENT_URL) ?: ""
                val url = contentUrl.ifEmpty { PLAY_STORE_URL + packageName }
                OpenUrlAction(url, this).invoke()
            }

            accountabilityVerificationRejectAction -> rejectVerificationRequest(intent)

            // The app itself shows these: partner requests, chat, feed, consultations, coins,
            // referrals, events and switch reminders.
            accountabilityVerificationOpenAction,
            accountabilityVerificationApproveAction,
            accessCodeRequestAction,
            childAppUninstallSuccessAction,
            flagNineAction,
            turnOnUnsupportedBrowser,
            enableVpnAfterPremiumPurchase,
            referralInstallNotifyAction,
            referralAlreadyExistAction,
            newUserFirstPostCoinAction,
            instaCoinGiveAwayAction,
            otoChatMessageReceiveAction,
            feedFollowingUserPostedAction,
            feedFollowYouAction,
            userFeedPostLikedAction,
            feedCommentLikedAction,
            feedPostTagInCommentAction,
            onlineConsultationRatingAction,
            onlineConsultationMissAction,
            onlineConsultationFileUploadAction,
            activitySchedulingAction -> openSplashScreen(notificationId)

            else -> {
                // Unknown actions are logged and still open the app, so a tap always leads
                // somewhere.
                AppLogger.log("MyNotificationActionService==>>unknown action ${intent.action}")
                openSplashScreen(notificationId)
            }
        }
    }

    /**
     * Opens the notification's content: its "contentUrl", else the YouTube video of its "videoId",
     * else the splash screen.
     */
    private fun openContent(intent: Intent, notificationId: Int) {
        val contentUrl = intent.getStringExtra(EXTRA_CONTENT_URL) ?: ""
        val videoId = intent.getStringExtra(EXTRA_VIDEO_ID) ?: ""
        when {
            contentUrl.isNotEmpty() -> OpenUrlWithFallback(contentUrl, this, notificationId).invoke()
            videoId.isNotEmpty() -> OpenUrlWithFallback(YOUTUBE_VIDEO_URL + videoId, this, notificationId).invoke()
            else -> openSplashScreen(notificationId)
        }
    }

    /**
     * Applies the time-delay session that PartnerRequestLauncher.scheduleTimeDelayAlarm stored
     * under "data" once its 24 hours are over.
     */
    private fun applyTimeDelayRequest(intent: Intent) {
        // The "time" extra is only logged; nothing here compares it with the clock, so the alarm
        // firing is what marks the delay as over.
        val data = intent.getStringExtra(EXTRA_DATA) ?: ""
        AppLogger.log("timeDelayPartnerRequest==>>time ${intent.getLongExtra(EXTRA_TIME, 0L)} data $data")
        // Gson returns null for an empty string and throws on malformed JSON; both leave param
        // null and the request is dropped without a retry.
        val param = try {
            Gson().fromJson(data, CreateTimeDelaySessionParam::class.java)
        } catch (e: Exception) {
            AppLogger.logError(e)
            null
        }
        if (param == null) {
            return
        }
        // Runs as a counted job, so the service stays alive until the request finishes.
        runInBackground {
            getTimeDelayActionUsingAlarm(param)
        }
    }

    /**
     * The notification's "Unsubscribe" button: drops the pending request named by
     * "verificationId" on the server.
     */
    private fun rejectVerificationRequest(intent: Intent) {
        val verificationId = intent.getStringExtra(EXTRA_VERIFICATION_ID) ?: ""
        // A missing or empty id returns without contacting the server.
        if (verificationId.isEmpty()) {
            return
        }
        runInBackground {
            // Only status 200 counts as success; any other code shows a short "something went
            // wrong" toast.
            TorleLioApiCalls().removeSyncRequestCoroutine(verificationId) { statusCode ->
                if (statusCode != 200) {
                    makeToastFromRes(R.string.something_went_wrong, AppContextProvider.getAppContext(), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The counter is raised on the calling main thread before the launch, so the stopIfIdle that
     * follows in onStartCommand already sees the job.
     */
    private fun runInBackground(block: suspend CoroutineScope.() -> Unit) {
        runningJobs++
        serviceScope.launch {
            // Exceptions are caught so that the decrement below always runs; if it were skipped
            // the counter would stay above zero and the service would not stop.
            try {
                block()
            } catch (e: Exception) {
                AppLogger.logError(e)
            }
            // Back on the main thread, where onStartCommand also reads and writes the counter, so
            // the decrement and the stop check cannot interleave with a new command.
            withContext(Dispatchers.Main) {
                runningJobs--
                stopIfIdle()
            }
        }
    }

    private fun stopIfIdle() {
        // Zero means no counted job is running.
        if (runningJobs == 0) {
            stopSelf(lastStartId)
        }
    }

    companion object {

        // Channel names and descriptions, in pairs: One/Seven, Two/Eight, ... Six/Twelve
        const val notificationLabelOne = "Notifications"
        const val notificationLabelTwo = "Premium"
        const val notificationLabelThree = "Courses"
        const val notificationLabelFour = "Accountability partner"
        const val notificationLabelFive = "Protection alerts"
        const val notificationLabelSix = "Updates and reminders"
        const val notificationLabelSeven = "General notifications of the app"
        const val notificationLabelEight = "Premium offers and subscription updates"
        const val notificationLabelNine = "New courses and course updates"
        const val notificationLabelTen = "Requests to and from your accountability partner"
        const val notificationLabelEleven = "Alerts about blocking, uninstall protection and permissions"
        const val notificationLabelTwelve = "Announcements, goals, streaks and reminders"

        // Intent actions
        const val accessCodeRequestAction = "accessCodeRequestAction"
        /**
         * Each value equals its constant's name; the sender and handleAction must use the same
         * constant, or the action lands in the else branch and opens the splash screen.
         */
        const val accessibilityMalfunctionAction = "accessibilityMalfunctionAction"
        const val accountabilityVerificationApproveAction = "accountabilityVerificationApproveAction"
        const val accountabilityVerificationOpenAction = "accountabilityVerificationOpenAction"
        const val accountabilityVerificationRejectAction = "accountabilityVerificationRejectAction"
        const val activitySchedulingAction = "activitySchedulingAction"
        const val childAccessibilityNotWorkAction = "childAccessibilityNotWorkAction"
        const val childAppUninstallSuccessAction = "childAppUninstallSuccessAction"
        const val enableVpnAfterPremiumPurchase = "enableVpnAfterPremiumPurchase"
        const val feedCommentLikedAction = "feedCommentLikedAction"
        const val feedFollowYouAction = "feedFollowYouAction"
        const val feedFollowingUserPostedAction = "feedFollowingUserPostedAction"
        const val feedPostTagInCommentAction = "feedPostTagInCommentAction"
        const val flagNineAction = "flagNineAction"
        const val forceUpdateAction = "forceUpdateAction"
        const val freeUserOneDayPurchaseAction = "freeUserOneDayPurchaseAction"
        const val freeUserPurchaseAction = "freeUserPurchaseAction"
        const val freeUserUpgradeAction = "freeUserUpgradeAction"
        const val goalSettingFailAction = "goalSettingFailAction"
        const val goalSettingRunningAction = "goalSettingRunningAction"
        const val goalSettingSuccessAction = "goalSettingSuccessAction"
        const val instaCoinGiveAwayAction = "instaCoinGiveAwayAction"
        const val newCourseListAction = "newCourseListAction"
        const val newUserFirstPostCoinAction = "newUserFirstPostCoinAction"
        const val oneDayFreePremiumAction = "oneDayFreePremiumAction"
        const val oneDayPremiumAction = "oneDayPremiumAction"
        const val onlineConsultationFileUploadAction = "onlineConsultationFileUploadAction"
        const val onlineConsultationMissAction = "onlineConsultationMissAction"
        const val onlineConsultationRatingAction = "onlineConsultationRatingAction"
        const val otoChatMessageReceiveAction = "otoChatMessageReceiveAction"
        const val premiumActiveSwitchOffAction = "premiumActiveSwitchOffAction"
        const val premiumMonthlySubscriptionUpdateAction = "premiumMonthlySubscriptionUpdateAction"
        const val premiumUpdateAction = "premiumUpdateAction"
        const val preventUninstallOneDayAction = "preventUninstallOneDayAction"
        const val preventUninstallOneMonthAction = "preventUninstallOneMonthAction"
        const val referralAlreadyExistAction = "referralAlreadyExistAction"
        const val referralInstallNotifyAction = "referralInstallNotifyAction"
        const val streakRewardUnlockAction = "streakRewardUnlockAction"
        const val timeDelayPartnerRequestAction = "timeDelayPartnerRequestAction"
        const val torlelioAnnouncementAction = "torlelioAnnouncementAction"
        const val torlelioCourseAction = "torlelioCourseAction"
        const val turnOnUnsupportedBrowser = "turnOnUnsupportedBrowser"
        const val userFeedPostLikedAction = "userFeedPostLikedAction"
        const val userSatisfactionAction = "userSatisfactionAction"
        const val weeklySurveyAction = "weeklySurveyAction"

        // Extras the senders put on the intents
        private const val EXTRA_NOTIFICATION_ID = "notificationId"
        /**
         * Senders must put their extras under exactly these keys; a key missing from the intent
         * reads as an empty string or as NO_NOTIFICATION_ID.
         */
        private const val EXTRA_CONTENT_URL = "contentUrl"
        private const val EXTRA_VIDEO_ID = "videoId"
        private const val EXTRA_VERIFICATION_ID = "verificationId"
        private const val EXTRA_DATA = "data"
        private const val EXTRA_TIME = "time"

        /** Notification ids are action hash codes, so no value is reserved; absence is checked by this. */
        private const val NO_NOTIFICATION_ID = Int.MIN_VALUE

        /**
         * Completed with the app's package name in the force-update branch.
         */
        private const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id="
        private const val YOUTUBE_VIDEO_URL = "https://www.youtube.com/watch?v="

        /** Cancels the notification and opens the app at its splash screen on a fresh task. */
        fun openSplashScreen(notificationId: Int) {
            // Being public, it cancels the notification itself instead of relying on
            // onStartCommand; cancelling an id that is already gone has no effect.
            cancelNotification(notificationId)
            val context = AppContextProvider.getAppContext()
            val intent = Intent(context, SplashScreenActivity::class.java)
            // CLEAR_TASK together with NEW_TASK drops the app's existing activities, so the app
            // starts again from the splash screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }

        /** Opens the premium page for a subscriber, who can change the plan there. */
        fun handleUpdatePremium(notificationId: Int) {
            // Cancels itself for the same reason as openSplashScreen, since it can be called from
            // outside the service.
            cancelNotification(notificationId)
            startScreen(PremiumFlotingActivity::class.java)
        }

        /** Opens the premium page for a user without a subscription. */
        fun handleFreeUserPurchase(notificationId: Int) {
            cancelNotification(notificationId)
            startScreen(PremiumFlotingActivity::class.java)
        }

        /**
         * Starting an activity from a non-activity context such as the application context
         * requires FLAG_ACTIVITY_NEW_TASK; unlike openSplashScreen, the existing task is kept.
         */
        private fun startScreen(activityClass: Class<*>) {
            val context = AppContextProvider.getAppContext()
            val intent = Intent(context, activityClass)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        private fun cancelNotification(notificationId: Int) {
            if (notificationId == NO_NOTIFICATION_ID) {
                return
            }
            // A failing service lookup or cancel is logged instead of propagated, so the action
            // that follows still runs.
            try {
                val notificationManager = AppContextProvider.getAppContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(notificationId)
            } catch (e: Exception) {
                AppLogger.logError(e)
            }
        }
    }
}
