/*
 * Exercises settings actions under Robolectric: disconnecting a partner, asking for an access
 * code, opening a social page, managing a subscription, and resetting a pattern or a PIN by
 * e-mail. Each test starts a backend through StartRun, then signs out and clears preferences. It
 * drives activities with ShellRun's taps and frame runs. Results are checked through Robolectric
 * shadows, Firebase's current user, the backend's recorded requests or TorleLioAppSharePref.
 */
package org.syretec.torlelio

import android.app.AlarmManager
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import accountability.dialogs.ForgotPatternDialog
import app.ui.binding.ImageFormBaseBinding
import backend.BackendServer
import app.blocker.prompts.CommonUtils
import splitties.init.injectAsAppCtx
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.syretec.torlelio.activities.ManageSubscriptionFloatingActivity
import org.syretec.torlelio.activities.PatternLockActivity
import org.syretec.torlelio.activities.SignInWithEmailFloatingActivity
import org.syretec.torlelio.features.newAccountSetting.NewMyAccountSettingActivity
import org.syretec.torlelio.features.newTorleLioSettingActivity.NewTorleLioSettingActivity
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/** The settings list's partner, access-code and social items, managing the subscription, forgot pattern and PIN. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class SettingsJobsTest {
    /**
     * Backend started before each test and stopped after it; tests read the requests it recorded,
     * by route name.
     */
    private lateinit var backend: BackendServer
    /**
     * A getter, so each use asks RuntimeEnvironment for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startHost() {
        // Started first; the steps after it reset Compose's dispatcher, the signed-in user and the
        // preferences, which would otherwise carry over from an earlier test in the same process.
        backend = StartRun.startHost()
        ShellRun.resetComposeDispatcher()
        signOutUser()
        freshPrefs()
        // The manifest's startup initializer of splitties' appCtx doesn't run under Robolectric.
        app.injectAsAppCtx()
    }

    /**
     * Stops the backend from startHost, so no test shares one.
     */
    @After
    fun stopHost() = StartRun.stopHost(backend)

    private fun openSettings(): FragmentActivity = ShellRun.launch(Intent(app, NewTorleLioSettingActivity::class.java))

    /**
     * Polls done until it holds, running 50 ms of main-looper time and sleeping 20 ms between
     * checks; after 10,000 ms of wall time it fails with "no " plus what, for example "no reset
     * e-mail".
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("no $what")
            ShellRun.frames(50)
            Thread.sleep(20)
        }
    }

    @Test
    fun disconnectingThePartnerAsksThenSignsOutAndRestarts() {
        signUpUser("partner@example.com")
        // Sign-out clears every preferences file in shared_prefs, which a device has once the app ran.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putBoolean("ran", true).commit()
        val settings = openSettings()
        // The item titled by R.string.about_us opens a confirmation, and its positive button does
        // the disconnect.
        ShellRun.tap(settings, app.getString(R.string.about_us))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs 500 ms of frames so the sign-out and the restart are done before the checks.
        ShellRun.frames()
        assertNull(FirebaseAuth.getInstance().currentUser)
        // Read from the application's shadow rather than the settings activity's.
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun theTimeDelayFlowRequestsAnAccessCodeDueInADay() {
        signUpUser("code@example.com")
        // With the partner flow set to "timeDelay" and an access code asked for, the same item
        // schedules an alarm and keeps the user signed in.
        TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE = "timeDelay"
        TorleLioAppSharePref.ASK_ACCESS_CODE = true
        val settings = openSettings()
        ShellRun.tap(settings, app.getString(R.string.about_us))
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // Exactly one alarm must be queued.
        assertEquals(1, alarms.size)
        val day = alarms.single().triggerAtTime - System.currentTimeMillis()
        // Accepts 82,800,000 to 86,400,000 ms, that is 23 to 24 hours, so time spent running the
        // test can't fail it; on failure, the message is the measured delay.
        assertTrue(day.toString(), day in 23 * 3_600_000L..24 * 3_600_000L)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNotNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun aSocialItemOpensItsPage() {
        val settings = openSettings()
        ShellRun.tap(settings, app.getString(R.string.reddit_ucp))
        // Taken from the settings activity's shadow; it must be a view intent for the configured
        // page address.
        val page = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://twitter.com/example_app", page.dataString)
    }

    @Test
    fun aGooglePlaySubscriberManagesTheSubscriptionInTheApp() {
        signUpUser("payer@example.com")
        // An active subscription whose stored data names "google" as payment method; with it, the
        // manage item opens ManageSubscriptionFloatingActivity.
        TorleLioAppSharePref.SUB_STATUS = true
        TorleLioAppSharePref.SUB_STATUS_DATA = "{\"paymentMethod\":\"google\"}"
        val account = ShellRun.launch<FragmentActivity>(Intent(app, NewMyAccountSettingActivity::class.java))
        ShellRun.tap(account, app.getString(R.string.manage_subscription))
        assertEquals(ManageSubscriptionFloatingActivity::class.java.name, shadowOf(account).nextStartedActivity.component?.className)
    }

    @Test
    fun forgotPatternMailsACodeThatClearsThePattern() {
        signUpUser("lock@example.com")
        // Stored beforehand, so the test can show that a wrong code keeps it and the right one
        // empties it.
        TorleLioAppSharePref.PATTERN_LOCK_PASSWORD = "0125"
        // The app's start path reads the signed-in user into CommonUtils' cache, which the reset e-mail reads.
        CommonUtils.getCurrentUser()
        val gate = ShellRun.launch<PatternLockActivity>(Intent(app, PatternLockActivity::class.java))
        // Taps the gate's message text, then confirms the alert that follows, to reach
        // ForgotPatternDialog.
        gate.binding.messageText!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // 100 ms of frames let the forgot dialog show before it is read as the latest dialog.
        ShellRun.frames(100)
        val forgot = ShadowDialog.getLatestDialog() as ForgotPatternDialog
        // Sends the reset mail; the wait ends once the backend has recorded a
        // sendAccessibilityEmail request.
        forgot.binding.firstButton!!.performClick()
        await("reset e-mail") { backend.requests("sendAccessibilityEmail").isNotEmpty() }
        fun submit(code: String) {
            forgot.binding.inputLayout!!.editText!!.setText(code)
            forgot.binding.secondButton!!.performClick()
            ShellRun.frames(100)
        }
        // Picks a code that can't match: "000001" if generatedCode is "000000", otherwise
        // "000000".
        submit(if (forgot.generatedCode == "000000") "000001" else "000000")
        assertEquals("0125", TorleLioAppSharePref.PATTERN_LOCK_PASSWORD)
        assertTrue(forgot.isShowing)
        // The dialog's own generatedCode is the right answer, so the pattern becomes "" and the
        // dialog closes.
        submit(forgot.generatedCode)
        assertEquals("", TorleLioAppSharePref.PATTERN_LOCK_PASSWORD)
        assertFalse(forgot.isShowing)
    }

    @Test
    fun forgotPinSendsAResetMailToAnEnrolledAddressOnly() {
        signUpUser("enrolled@example.com")
        val signIn = ShellRun.launch<SignInWithEmailFloatingActivity>(Intent(app, SignInWithEmailFloatingActivity::class.java))
        // button4 opens the forgot-PIN dialog.
        signIn.binding.button4!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        // Only the Dialog type is named here, so the Kotlin getter of its binding property,
        // getBinding, is called by reflection.
        val binding = dialog.javaClass.getMethod("getBinding").invoke(dialog) as ImageFormBaseBinding
        fun submit(email: String) {
            binding.inputLayout!!.editText!!.setText(email)
            binding.button!!.performClick()
            ShellRun.frames(100)
        }
        submit("not an address")
        // A malformed address sets the enrolled-e-mail error on the input.
        assertEquals(app.getString(R.string.text_forgot_pin_enter_enrolled_email), binding.inputLayout!!.error)
        submit("stranger@example.com")
        // An address other than the signed-up one keeps the dialog open.
        assertTrue(dialog.isShowing)
        submit("enrolled@example.com")
        // Only the enrolled address closes the dialog, after which EMAIL_LIMITER reads 2.
        assertFalse(dialog.isShowing)
        assertEquals(2, TorleLioAppSharePref.EMAIL_LIMITER)
    }
}
