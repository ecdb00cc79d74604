/*
 * Tests the VPN service, notification actions, push messages, broadcast receivers, workers and
 * home screen widgets, each triggered the way the system triggers it. Broadcasts go through
 * sendBroadcast. Notification taps send the PendingIntent and then run the service that was
 * recorded. Periodic and delayed work is driven by the WorkManager test driver. Before each test,
 * a fresh host starts and the app context, preferences, Firebase sign-in and static flags are
 * reset. Afterwards, the widget timer and the Joda clock are restored. Results are read from
 * preferences, the backend's recorded requests, posted notifications and started intents.
 */
package org.syretec.torlelio

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.admin.DeviceAdminInfo
import android.app.admin.DeviceAdminReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.blocker.prompts.CommonUtils
import app.whitelist.WhitelistUtils
import backend.BackendServer
import belderel.TorleLioApiCalls
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.RemoteMessage
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService
import org.syretec.torlelio.activities.AlertFlotingActivity
import org.syretec.torlelio.activities.HelpMeFlotingWidgetActivity
import org.syretec.torlelio.activities.StreakInfoActivity
import org.syretec.torlelio.features.accessibilityService.MyAccessibilityService
import org.syretec.torlelio.features.newPurchasePremiumPage.floatingPage.PremiumFlotingActivity
import org.syretec.torlelio.features.permissions.AccessibilityPermissionActivity
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.features.streakInfo.goalSetting.data.GetUserGoalListDisplayData
import org.syretec.torlelio.features.torlelioDisplayNotification.MyFirebaseMessagingService
import org.syretec.torlelio.features.torlelioDisplayNotification.MyNotificationActionService
import org.syretec.torlelio.features.vpnService.vpnServices.MyVpnService
import org.syretec.torlelio.model.AccessCodeRequestDataModel
import org.syretec.torlelio.utils.MyDeviceAdminReceiver
import org.syretec.torlelio.utils.fileDownloderUtils.work.DownloadFileNotificationWorker
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.syretec.torlelio.widgets.SolmeDexAppWidget
import org.syretec.torlelio.widgets.StreakAppWidget
import splitties.init.injectAsAppCtx
import java.time.Duration
import java.util.concurrent.TimeUnit

/** VPN service, notification actions, push, receivers, workers and widgets, started the way Android starts them. */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    /**
     * Replaced in each startHost call. Tests read from it the requests that the app code sent.
     */
    private lateinit var backend: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startHost() {
        backend = StartRun.startHost()
        // The manifest's startup initializer of splitties' appCtx doesn't run under Robolectric.
        app.injectAsAppCtx()
        // Clears preferences so no value from an earlier test carries over.
        TorleLioAppSharePref.clear()
        FirebaseAuth.getInstance().signOut()
        // Static state survives between tests in the same process, so the cached user and the
        // alert flag are reset by hand.
        CommonUtils.currentUser = null
        AlertFlotingActivity.isShowing = false
    }

    @After
    fun stopHost() {
        // Cancels the countdown timer that the panic widget test starts.
        SolmeDexAppWidget.timer?.cancel()
        // Puts Joda's clock back after tests that fix it with setCurrentMillisFixed.
        DateTimeUtils.setCurrentMillisSystem()
        StartRun.stopHost(backend)
    }

    @Test
    fun timeDelayAlarmAppliesTheRequestAfter24Hours() {
        signIn()
        TorleLioAppSharePref.ASK_ACCESS_CODE = true
        TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE = "timeDelay"
        TorleLioAppSharePref.BLOCK_ADULT = true
        var sent = false
        // Asking to turn the adult filter off (action 1) while the partner mode is a time delay.
        TorleLioApiCalls.sendAccessCodeRequest("Switch", "Adult filter", CommonUtils.toJson(AccessCodeRequestDataModel(1, "", "", ""))) { _, ok -> sent = ok }
        // sent is checked as soon as the call returns, so the callback must have run by then.
        assertTrue(sent)

        // The alarm must fire 24 h (86_400_000 ms) from now, within one minute either way.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        assertEquals(TimeUnit.HOURS.toMillis(24).toDouble(), (alarm.triggerAtTime - System.currentTimeMillis()).toDouble(), 60_000.0)
        // The request has not been applied yet, so the filter stays on until the alarm fires.
        assertTrue(TorleLioAppSharePref.BLOCK_ADULT)

        // The alarm goes off: its PendingIntent starts the actions service.
        alarm.operation!!.send()
        // Runs the service that the alarm's PendingIntent started.
        runService(shadowOf(app).nextStartedService)
        // This await throws after 10 s, so it needs no assertTrue around it.
        await { !TorleLioAppSharePref.BLOCK_ADULT }
        // The change is also synced to the backend, as a setSwitch request for "swHeart" with
        // status false.
        await { backend.requests("setSwitch").any { it["switchId"]?.asString == "swHeart" && it["status"]?.asBoolean == false } }
    }

    @Test
    fun partnerAcceptPushStoresThePartnerAndItsNotificationOpensTheApp() {
        // A pending request status is set first, so that clearing it to 0 can be seen.
        TorleLioAppSharePref.AC_CHANAGE_REQUEST_STATUS = 3
        // Flag "17" is the push that this test treats as the partner's acceptance.
        val push = RemoteMessage.Builder("app@fcm.googleapis.com").addData("flag", "17").addData("email", "partner@example.com").build()
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(push)

        assertEquals(0, TorleLioAppSharePref.AC_CHANAGE_REQUEST_STATUS)
        // The partner's email is stored Base64-encoded and is read back through decodeBase64.
        assertEquals("partner@example.com", CommonUtils.decodeBase64(TorleLioAppSharePref.FRIENDEMAIL_SECRET))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // single() requires that exactly one notification was posted.
        val posted = notifications.allNotifications.single()
        assertEquals(app.getString(R.string.access_code_request_accepted_title), shadowOf(posted).contentTitle.toString())

        // The user taps it: the actions service opens the app at its splash screen and clears the notification.
        posted.contentIntent.send()
        runService(shadowOf(app).nextStartedService)
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // Tapping the notification also removes it.
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun goalAndPremiumPushesOpenTheirPagesAndANewTokenIsKept() {
        val messaging = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // tap finds this notification by the hash of goalSettingSuccessAction.
        messaging.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").addData("flag", "45").addData("title", "Goal reached").build())
        tap(MyNotificationActionService.goalSettingSuccessAction)
        assertEquals(StreakInfoActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // Flag "2" carries a title and a description, and tapping its notification leads to the
        // premium page.
        messaging.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").addData("flag", "2").addData("title", "Premium is off").addData("description", "Renew to keep it").build())
        tap(MyNotificationActionService.premiumActiveSwitchOffAction)
        assertEquals(PremiumFlotingActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // A new FCM token is stored as soon as it arrives.
        messaging.onNewToken("token-1")
        assertEquals("token-1", TorleLioAppSharePref.MY_FCM_TOKEN)
    }

    /**
     * The shadow records the DNS servers and excluded apps given to the VPN builder, which are
     * read below.
     */
    @Test
    @Config(shadows = [ShadowVpnServiceBuilder::class])
    fun bootStartsTheVpnFilterWhenItsSwitchIsOnAndALanguageChangeReloadsKeywords() {
        // With the VPN switch off, booting starts no service.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(app).nextStartedService)

        // A language change reloads the adult keywords of the user's profile.
        TorleLioAppSharePref.GET_ANDROID_USER_API_DATA = """{"englishKeyword":"Bad Word","deviceLanguageKeyword":"x.y"}"""
        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        // "Bad Word" becomes "badword" and "x.y" becomes "xy", and the two are joined as "badword
        // ,xy".
        assertEquals("badword ,xy", TorleLioAppSharePref.BLOCK_FB_KEYWORD)

        TorleLioAppSharePref.IS_VPN_SWITCH_ON = true
        // The user gave the VPN consent on the VPN page.
        ShadowVpnService.setPrepareResult(null)
        // With the switch on and consent given, the boot broadcast starts MyVpnService with
        // ACTION_CONNECT.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        val start = shadowOf(app).nextStartedService
        assertEquals(MyVpnService::class.java.name, start.component?.className)
        assertEquals(MyVpnService.ACTION_CONNECT, start.action)

        // Builds and starts the service from the intent that the boot receiver started.
        val vpn = Robolectric.buildService(MyVpnService::class.java, start).create().startCommand(0, 1).get()
        assertTrue(TorleLioAppSharePref.IS_VPN_SERVICE_ACTIVE)
        // A tunnel interface exists once the start command has been handled.
        assertTrue(vpn.tunInterface != null)
        // The tunnel takes the DNS servers of the filtering mode.
        val servers = WhitelistUtils.getDnsServers()
        assertEquals(listOf(servers.first, servers.second), ShadowVpnServiceBuilder.dnsServers)
        // The allowed apps that are installed (of a list of many launchers and keyboards) stay outside it.
        assertEquals(listOf(app.packageName), ShadowVpnServiceBuilder.excludedApps)
        // The service runs in the foreground under its own notification id.
        assertEquals(MyVpnService.NOTIFICATION_ID, shadowOf(vpn).lastForegroundNotificationId)
    }

    @Test
    fun newlyInstalledAppIsBlockedOnlyWhileTheSwitchIsOn() {
        // The running blocker listens for installs.
        val blocker = Robolectric.buildService(MyAccessibilityService::class.java).create()
        // The switch is still off, so this install must not be added to the block list.
        install("com.games.first")
        assertFalse(TorleLioAppSharePref.BLOCK_LIST_NEW_INSTALL_APP.contains("com.games.first"))

        TorleLioAppSharePref.NEW_INSTALLED_APP_BLOCK_SWITCH_ON = true
        // Installed three hours before the broadcast arrives: still within the day that counts as new.
        install("com.games.second", TimeUnit.HOURS.toMillis(3))
        // With the switch on, the install that arrived three hours later is blocked.
        await { TorleLioAppSharePref.BLOCK_LIST_NEW_INSTALL_APP.contains("com.games.second") }
        // The earlier install, which arrived while the switch was off, is not added afterwards.
        assertFalse(TorleLioAppSharePref.BLOCK_LIST_NEW_INSTALL_APP.contains("com.games.first"))
        // Destroys the service so it stops listening for installs after this test.
        blocker.destroy()
    }

    @Test
    fun serviceCheckerWorkerResetsLimitsAndSendsTheDailyReport() {
        signIn()
        TorleLioAppSharePref.ASK_ACCESS_CODE = true
        TorleLioAppSharePref.SEND_REPORT_SWITCH_STATUS = true
        // Set to 9 before the runs, so the reset to 0 can be seen.
        TorleLioAppSharePref.EMAIL_LIMITER = 9
        // The day's first run comes in the morning; the report goes with the evening's run.
        DateTimeUtils.setCurrentMillisFixed(DateTime().withTime(10, 0, 0, 0).millis)

        // Any screen of the app schedules the checker.
        Robolectric.buildActivity(SplashScreenActivity::class.java).create()
        // The checker is unique work named "service checker", and single() requires exactly one
        // such entry.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("service checker").get().single()
        // The first period runs at 10:00. The clock then moves to 21:00 and a second period runs.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setPeriodDelayMet(work.id)
        DateTimeUtils.setCurrentMillisFixed(DateTime().withTime(21, 0, 0, 0).millis)
        WorkManagerTestInitHelper.getTestDriver(app)!!.setPeriodDelayMet(work.id)

        // The counter of 9 was reset to 0 by the checker's runs.
        assertEquals(0, TorleLioAppSharePref.EMAIL_LIMITER)
        // Exactly one daily report is expected across the two runs.
        await { backend.requests("sendDailyReport").size == 1 }
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, backend.requests("sendDailyReport")[0]["uid"].asString)
    }

    @Test
    fun serviceCheckerWorkerWarnsWhenTheBlockerStoppedWorking() {
        // 13 h is 46_800_000 ms before now, and it is used for both the last blocker timestamp and
        // the last warning time.
        val thirteenHoursAgo = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(13)
        TorleLioAppSharePref.ACCESSIBILITY_TIME_STAMP = thirteenHoursAgo
        TorleLioAppSharePref.ACCESSIBILITY_NOT_WORK_TWELVE_NOTIFICATION_SEND_TIMESTAMP = thirteenHoursAgo

        Robolectric.buildActivity(SplashScreenActivity::class.java).create()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("service checker").get().single()
        // One period of the checker must post the warning.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setPeriodDelayMet(work.id)

        // The warning's notification opens the accessibility permission page.
        tap(MyNotificationActionService.accessibilityMalfunctionAction)
        assertEquals(AccessibilityPermissionActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun emailLimitQueuesOneEmailWorkerThatOpensTheNextPeriod() {
        // The counter is at 9 and a limiter worker is already marked as queued, so both checks
        // below report false.
        TorleLioAppSharePref.EMAIL_LIMITER = 9
        TorleLioAppSharePref.EMAIL_LIMITER_WORKER = true
        val allowed = ArrayList<Boolean>()
        CommonUtils.checkEmailLimit { allowed.add(it) }
        CommonUtils.checkEmailLimit { allowed.add(it) }
        assertEquals(listOf(false, false), allowed)
        // Two refused checks still leave exactly one worker tagged "emailLimiter".
        val work = WorkManager.getInstance(app).getWorkInfosByTag("emailLimiter").get().single()

        // Running the worker after its delay opens the next period, so the third check is allowed.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(work.id)
        CommonUtils.checkEmailLimit { allowed.add(it) }
        assertEquals(listOf(false, false, true), allowed)
    }

    @Test
    fun fileDownloadWorkerSavesTheFileWithANotification() {
        // Granted so the worker's notification can be posted.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // Nothing in the app queues it yet; it gets the request the download library defines.
        val request = androidx.work.OneTimeWorkRequest.Builder(DownloadFileNotificationWorker::class.java).setInputData(
            androidx.work.workDataOf(
                "FILE_PATH" to backend.url() + "getUser", "FILE_NAME" to "guide.pdf", "CHANNEL_ID" to "downloads",
                "CHANNEL_NAME" to "Downloads", "APP_ICON" to R.mipmap.ic_launcher
            )
        ).build()
        // The worker downloads the backend's getUser response as guide.pdf.
        WorkManager.getInstance(app).enqueue(request)
        // Waits until the work reaches a finished state, whether it succeeded or failed.
        await { WorkManager.getInstance(app).getWorkInfoById(request.id).get()!!.state.isFinished }

        val info = WorkManager.getInstance(app).getWorkInfoById(request.id).get()!!
        // If the state is not SUCCEEDED, the failure message shows the worker's ERROR_MESSAGE
        // output.
        assertEquals(info.outputData.getString("ERROR_MESSAGE"), androidx.work.WorkInfo.State.SUCCEEDED, info.state)
        // The file is saved under "pdfs" in the external files directory, and single() requires
        // exactly one file there.
        val saved = java.io.File(app.getExternalFilesDir(null), "pdfs").listFiles()!!.single()
        // The saved file contains the getUser response body.
        assertTrue(saved.readText().contains("\"status\":\"success\""))
        // Exactly one getUser request was made.
        assertEquals(1, backend.requests("getUser").size)
        val done = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The expected text is looked up by its numeric resource id.
        assertEquals(app.getString(2131886918), shadowOf(done).contentText.toString())
    }

    @Test
    fun lostConnectionShowsTheNoInternetAlert() {
        // The splash is created and started before connectivity drops.
        Robolectric.buildActivity(SplashScreenActivity::class.java).create().start()
        // A null active network means there is no connection.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()

        // nextActivity skips earlier starts until it reaches the alert.
        val shown = Robolectric.buildActivity(AlertFlotingActivity::class.java, nextActivity(AlertFlotingActivity::class.java)).setup().get()
        assertEquals(app.getString(R.string.msg_app_lock_no_internet_1), shown.binding.subtitleText.text.toString())
    }

    @Test
    fun deviceAdminReceiverIsTheAdminTheManifestDeclares() {
        // Finds the app's receivers for the device-admin-enabled action, with their meta-data
        // loaded.
        val receivers = app.packageManager.queryBroadcastReceivers(
            Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setPackage(app.packageName), PackageManager.GET_META_DATA
        )
        // DeviceAdminInfo reads the device-admin meta-data of the single receiver that was found.
        val info = DeviceAdminInfo(app, receivers.single())
        assertEquals(MyDeviceAdminReceiver::class.java.name, info.receiverName)
    }

    @Test
    fun streakWidgetShowsTheRunningGoalAndOpensTheStreakPage() {
        signIn()
        // The goal started 5 days and 1 hour ago with 30 days in total, so the widget shows "5"
        // and a count containing ": 30 ".
        TorleLioAppSharePref.GOAL_SETTING_CURRENT_DATA = CommonUtils.toJson(
            GetUserGoalListDisplayData(goalStatus = "active", totalGoalDays = 30, startTimeInLocal = DateTime().minusDays(5).minusHours(1).millis)
        )
        val widgets = shadowOf(android.appwidget.AppWidgetManager.getInstance(app))
        // Creating the widget runs the provider's update, which fills in the views read below.
        val id = widgets.createWidget(StreakAppWidget::class.java, R.layout.switch_on_days_app_widget)
        val view = widgets.getViewFor(id)
        assertEquals("5", view.findViewById<TextView>(R.id.txtSwitchOnWidgetDaysCount).text.toString())
        assertTrue(view.findViewById<TextView>(R.id.txtGoalCount).text.contains(": 30 "))

        // Tapping the widget's container must open the streak page.
        view.findViewById<View>(R.id.mainContaineSwitchOnDayWidget).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(StreakInfoActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun panicWidgetOpensTheDurationPickerWhosePeriodItCountsDown() {
        signIn()
        // The accessibility settings below mark MyAccessibilityService as enabled, in the standard
        // "package/class" form.
        TorleLioAppSharePref.ONE_TIME_STATUS = true
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        Settings.Secure.putString(
            app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "${app.packageName}/${MyAccessibilityService::class.java.name}"
        )
        val widgets = shadowOf(android.appwidget.AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(SolmeDexAppWidget::class.java, R.layout.block_me_app_widget)
        // Tapping the widget's text opens the duration picker.
        widgets.getViewFor(id).findViewById<View>(R.id.textView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextActivity skips earlier starts until it reaches the picker.
        val picker = Robolectric.buildActivity(HelpMeFlotingWidgetActivity::class.java, nextActivity(HelpMeFlotingWidgetActivity::class.java)).setup().get()

        // Ten minutes, then the two confirmations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The picker's second to fifth buttons offer 10, 30 and 60 minutes and a custom time, in
        // that order.
        val labels = listOf(R.string.time_10_min, R.string.time_30_min, R.string.time_60_min, R.string.custom_time).map(app::getString)
        assertEquals(labels, with(picker.binding) { listOf(buttonSecond, buttonThird, buttonFourth, buttonFifth) }.map { it.text.toString() })
        // Choosing the second button stores 10 as the selected time.
        picker.binding.buttonSecond.performClick()
        assertEquals(10, TorleLioAppSharePref.HELP_ME_SELECTED_TIME)
        // Each confirmation is its own AlertFlotingActivity, and each is accepted with its primary
        // button.
        repeat(2) {
            val alert = Robolectric.buildActivity(AlertFlotingActivity::class.java, nextActivity(AlertFlotingActivity::class.java)).setup().get()
            alert.binding.primaryButton.performClick()
        }
        assertTrue(TorleLioAppSharePref.PANIC_BUTTON_STATUS)
        // The stored time lies about 600_000 ms (10 minutes) after now, within 5 s.
        assertEquals(TimeUnit.MINUTES.toMillis(10).toDouble(), (TorleLioAppSharePref.PANIC_BUTTON_TIMER_START_TIME - System.currentTimeMillis()).toDouble(), 5_000.0)

        // The widget shows the time left.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val title = widgets.getViewFor(id).findViewById<TextView>(R.id.appwidget_text).text.toString()
        assertNotEquals(app.getString(R.string.help_me), title)
        // While the panic period runs, the widget shows CommonUtils.appTitle in place of the
        // help_me label.
        assertEquals(CommonUtils.appTitle, title)
    }

    // ---------------------------------------------------------------------------------------------

    private fun signIn() {
        // The email is made unique with nanoTime, so each call creates a new account.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("user${System.nanoTime()}@example.com", "secret12")
        // Clears the cached user, so getCurrentUser loads the account just created. The !! fails
        // the test if no user is signed in.
        CommonUtils.currentUser = null
        CommonUtils.getCurrentUser()!!
    }

    /**
     * Takes started activities one by one, dropping any that are not of cls. It throws
     * NoSuchElementException if none of them matches.
     */
    private fun nextActivity(cls: Class<*>): Intent =
        generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == cls.name }

    /** The user taps the notification that [action] posted. */
    private fun tap(action: String) {
        // The notification id is the action's hashCode, matching the lookup in the tests above.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(action.hashCode())
        notification.contentIntent.send()
        // Runs the service that the notification's PendingIntent recorded.
        runService(shadowOf(app).nextStartedService)
    }

    /** Starts a service the way Android does for an intent that was sent to it. */
    private fun runService(intent: Intent) {
        // The intent's component must name a Service subclass, or asSubclass throws.
        val cls = Class.forName(intent.component!!.className).asSubclass(android.app.Service::class.java)
        // Created and started with flags 0 and start id 1, and then the main looper is idled.
        Robolectric.buildService(cls, intent).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The system installs [pkg] and tells the apps. */
    private fun install(pkg: String, age: Long = 0) {
        // age moves the install time back from now: 0 means just installed, and three hours is
        // 10_800_000 ms.
        val installed = System.currentTimeMillis() - age
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            firstInstallTime = installed
            lastUpdateTime = installed
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
        })
        // The package-added broadcast carries the package as a "package:" URI, the way the system
        // sends it.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$pkg")))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls for up to 10 s, idling the main looper and sleeping 20 ms between checks. It throws
     * AssertionError on timeout, so callers need no assert.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in 10 s")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
