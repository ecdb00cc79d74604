/*
 * Covers the settings list, notification switches stored in Room, account deletion, drawing a lock
 * pattern and setting a PIN, each under Robolectric with its own backend. Setup starts the
 * backend, resets Compose's dispatcher, signs out and clears preferences. It then swaps in an
 * in-memory AppDatabase, which teardown drops before stopping the backend. Tests drive screens
 * with ShellRun taps, frames and Compose semantics actions. They wait on the backend's recorded
 * requests or on database rows before asserting.
 */
package org.syretec.torlelio

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import app.pinsetup.SetSelfPinDialog
import backend.BackendServer
import com.andrognito.patternlockview.PatternLockView
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.syretec.torlelio.activities.PatternLockActivity
import org.syretec.torlelio.database.base.AppDatabase
import org.syretec.torlelio.features.mainActivityPage.MainActivity
import org.syretec.torlelio.features.newAccountSetting.NewMyAccountSettingActivity
import org.syretec.torlelio.features.newTorleLioSettingActivity.NewTorleLioSettingActivity
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.features.notificationEmailShowConfig.notificaitonEmailConfig.NotificationEmailConfigFragment
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * Every test runs with the tall w360dp-h1400dp screen qualifiers and gets a fresh backend, user
 * state, preferences and database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class SettingsTest {
    private lateinit var backend: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startHost() {
        backend = StartRun.startHost()
        ShellRun.resetComposeDispatcher()
        signOutUser()
        freshPrefs()
        // An empty in-memory database per test; main-thread queries are allowed because tests call
        // the DAO directly on the test thread.
        AppDatabase.instance = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun stopHost() {
        // Cleared so the singleton doesn't keep this test's in-memory database after the test.
        AppDatabase.instance = null
        StartRun.stopHost(backend)
    }

    private fun openSettings(): FragmentActivity = ShellRun.launch(Intent(app, NewTorleLioSettingActivity::class.java))

    /**
     * Polls for up to 10,000 ms of wall time, running frames between checks; single() then fails
     * the test unless exactly one request was recorded on route, and returns its JSON body.
     */
    private fun awaitRequest(route: String): com.google.gson.JsonObject {
        val end = System.currentTimeMillis() + 10_000
        while (backend.requests(route).isEmpty() && System.currentTimeMillis() < end) {
            ShellRun.frames(50)
            Thread.sleep(20)
        }
        return backend.requests(route).single()
    }

    @Test
    fun theSettingsListOpensMyAccount() {
        val settings = openSettings()
        // The list must show the R.string.about_us item; then the item titled by
        // R.string.notifications must start NewMyAccountSettingActivity.
        assertTrue(ShellRun.texts(settings).contains(app.getString(R.string.about_us)))
        ShellRun.tap(settings, app.getString(R.string.notifications))
        assertEquals(NewMyAccountSettingActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
    }

    @Test
    fun aNotificationSwitchIsStored() {
        val settings = openSettings()
        ShellRun.tap(settings, app.getString(R.string.notification_email_config_title))
        // The tap adds NotificationEmailConfigFragment under that tag.
        assertTrue(settings.supportFragmentManager.findFragmentByTag("NotificationEmailConfigFragment") is NotificationEmailConfigFragment)
        val dao = AppDatabase.getDatabase().notificationEmailSwitchDao()
        // One deadline serves every wait: the rows get up to 5 s, and the switch and its stored
        // change get until end + 5,000, 10 s from here.
        val end = System.currentTimeMillis() + 5_000
        // Waits until all five switch rows are stored.
        while (dao.getConfigs().size < 5 && System.currentTimeMillis() < end) ShellRun.frames(50)
        assertEquals(5, dao.getConfigs().size)

        // The first switch: the partner feature's notifications, stored off.
        fun switch() = ShellRun.nodes(settings).firstOrNull {
            // Matches the first node that carries a toggleable state.
            it.config.contains(androidx.compose.ui.semantics.SemanticsProperties.ToggleableState)
        }
        while (switch() == null && System.currentTimeMillis() < end + 5_000) ShellRun.frames(50)
        // On failure, the message lists the screen's texts to show what was laid out.
        val switch = switch() ?: throw AssertionError(ShellRun.texts(settings).toString())
        // Invokes the switch's semantic click action directly instead of a touch.
        switch.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        // Waits until some row is stored as inactive, the effect of the click.
        while (dao.getConfigs().none { !it.isNotificationActive } && System.currentTimeMillis() < end + 5_000) ShellRun.frames(50)
        // single throws unless exactly one row has that display name; only its notification flag
        // changes, and the e-mail flag stays on.
        val partner = dao.getConfigs().single { it.featureDisplayName == "accountability partner related" }
        assertFalse(partner.isNotificationActive)
        assertTrue(partner.isEmailActive)
    }

    @Test
    fun deleteAccountAsksThenReachesTheBackendAndSignsOut() {
        signUpUser("leaver@example.com")
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        backend.user(uid)
        // Sign-out clears every preferences file in shared_prefs, which a device has once the app ran.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putBoolean("ran", true).commit()
        val account = ShellRun.launch<FragmentActivity>(Intent(app, NewMyAccountSettingActivity::class.java))
        // Delete account opens an AppCompat alert, and its positive button sends the delete
        // request.
        ShellRun.tap(account, app.getString(R.string.delete_account))
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The request body's uid must be the signed-in user's.
        assertEquals(uid, awaitRequest("deleteUserAccount").get("uid").asString)

        // The account is gone on the server: the user is signed out and the app starts again.
        val end = System.currentTimeMillis() + 10_000
        var restart: Intent? = null
        // Polls the application's started activities, running 50 ms of frames each round, until
        // one appears or 10 s pass.
        while (restart == null && System.currentTimeMillis() < end) {
            ShellRun.frames(50)
            // Robolectric's nextStartedActivity takes the recorded start off its list, so each
            // poll reads a newer one.
            restart = shadowOf(app).nextStartedActivity
        }
        assertEquals(SplashScreenActivity::class.java.name, restart?.component?.className)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    /**
     * Touches a 3 by 3 grid: dot n is in column n % 3 and row n / 3, at the cell centre. For dot 5
     * in a 300 px view, that is x = 2 × 100 + 50 = 250 and y = 1 × 100 + 50 = 150.
     */
    private fun draw(view: PatternLockView, vararg dots: Int) {
        val width = view.width / 3f
        val height = view.height / 3f
        fun event(action: Int, dot: Int) = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
            width * (dot % 3) + width / 2, height * (dot / 3) + height / 2, 0)
        // DOWN on the first dot, MOVE through the rest and UP on the last, then 100 ms of frames
        // so the view acts on the pattern.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, dots.first()))
        dots.drop(1).forEach { view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, it)) }
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, dots.last()))
        ShellRun.frames(100)
    }

    @Test
    fun aPatternIsSetThenTheGateBeforeMainAsksForIt() {
        val setUp = ShellRun.launch<PatternLockActivity>(Intent(app, PatternLockActivity::class.java))
        // Two different patterns, 0,1,2,5 and then 0,1,2,4, don't match, so nothing is stored.
        draw(setUp.binding.patternLockView, 0, 1, 2, 5)
        draw(setUp.binding.patternLockView, 0, 1, 2, 4)
        assertEquals("", TorleLioAppSharePref.PATTERN_LOCK_PASSWORD)
        // Drawing the same pattern twice stores it as "0125" and finishes the setup activity.
        draw(setUp.binding.patternLockView, 0, 1, 2, 5)
        draw(setUp.binding.patternLockView, 0, 1, 2, 5)
        assertEquals("0125", TorleLioAppSharePref.PATTERN_LOCK_PASSWORD)
        assertTrue(setUp.isFinishing)

        TorleLioAppSharePref.SUB_STATUS = true
        MainActivity.PatternLockLauncher.launchWithPatternCheck(app)
        // The launcher's start is read from the application's shadow and launched as the gate.
        val gate = ShellRun.launch<PatternLockActivity>(shadowOf(app).nextStartedActivity)
        // A shorter pattern, 0,1,2, leaves the gate open and starts nothing.
        draw(gate.binding.patternLockView, 0, 1, 2)
        assertFalse(gate.isFinishing)
        assertNull(shadowOf(gate).nextStartedActivity)
        // The stored pattern opens the gate, which finishes and starts MainActivity; the stored
        // value is unchanged.
        draw(gate.binding.patternLockView, 0, 1, 2, 5)
        assertTrue(gate.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(gate).nextStartedActivity.component?.className)
        assertEquals("0125", TorleLioAppSharePref.PATTERN_LOCK_PASSWORD)
    }

    @Test
    fun aPinIsCheckedThenSentAsTheAccountsNewPassword() {
        signUpUser("pin@example.com")
        // A plain, fully set-up AppCompatActivity hosts the dialog.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = SetSelfPinDialog(host)
        dialog.show()
        // Fills both fields, clicks the action button and runs 100 ms of frames.
        fun submit(first: String, second: String) {
            dialog.binding.firstInputLayout.editText!!.setText(first)
            dialog.binding.secondInputLayout.editText!!.setText(second)
            dialog.binding.actionButton!!.performClick()
            ShellRun.frames(100)
        }
        // Five digits fail the letters, numbers and symbols check; both errors show on the first
        // field.
        submit("12345", "12345")
        assertEquals(app.getString(R.string.validation_must_include_letters_numbers_symbols), dialog.binding.firstInputLayout.error)
        submit("123456", "654321")
        assertEquals(app.getString(R.string.common_password_mismatch_message), dialog.binding.firstInputLayout.error)
        // Neither rejected entry reached the backend.
        assertTrue(backend.requests("updatePassword").isEmpty())
        submit("123456", "123456")
        // The matching pair is sent as the new password of the signed-up account, along with its
        // e-mail.
        val request = awaitRequest("updatePassword")
        assertEquals("pin@example.com", request.get("email").asString)
        assertEquals("123456", request.get("newPassword").asString)
    }
}
