/*
 * Robolectric tests of start routing and the permission screens. They cover the splash's routed
 * intent, the accessibility prompt, the vendor permission page, device admin and the first quiz.
 * routedStart builds the splash and returns the intent it starts, which the test either checks or
 * launches. Which screen the splash picks depends on the quiz and one-time flags,
 * MOBILE_COMPANY_NAME and whether accessibility is enabled. Results from system screens are fed
 * back with receiveResult to drive the next step.
 */
package org.syretec.torlelio

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import android.app.Activity
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.obderen.OnBoardingFragment
import org.junit.Assert.assertFalse
import org.syretec.torlelio.features.mainActivityPage.MainActivity
import org.syretec.torlelio.features.permissions.AccessibilityPermissionActivity
import org.syretec.torlelio.features.permissions.MiAllPermissionRequiredActivity
import org.syretec.torlelio.activities.DeviceAdminPremissionActivity
import org.syretec.torlelio.activities.VpnPermissionActivity
import android.app.admin.DevicePolicyManager
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class OnboardingTest {
    private lateinit var backend: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startHost() {
        backend = StartRun.startHost()
        ShellRun.resetComposeDispatcher()
        signOutUser()
        freshPrefs()
    }

    @After
    fun stopHost() = StartRun.stopHost(backend)

    private fun routedStart(): Intent {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, Intent(app, SplashScreenActivity::class.java)).setup().get()
        return StartRun.awaitNextActivity(splash)
    }

    @Test
    fun theAccessibilityPromptOpensTheSystemSettingsThenGoesOnToMain() {
        // The flags are set but accessibility is not enabled, so the splash routes to the
        // accessibility prompt instead of main.
        TorleLioAppSharePref.IS_QUIZ_COMPLETED = true
        TorleLioAppSharePref.ONE_TIME_STATUS = true
        val next = routedStart()
        assertEquals(AccessibilityPermissionActivity::class.java.name, next.component?.className)
        val prompt = ShellRun.launch<AccessibilityPermissionActivity>(next)
        ShellRun.tap(prompt, app.getString(R.string.go_to_accessibility_setting))
        val settings = shadowOf(prompt).nextStartedActivityForResult
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, settings.intent.action)

        // Enabling accessibility before the result comes back makes the prompt continue to
        // MainActivity.
        ShellRun.enableAccessibility()
        shadowOf(prompt).receiveResult(settings.intent, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun skippingTheAccessibilityPromptGoesToMain() {
        val prompt = ShellRun.launch<AccessibilityPermissionActivity>(Intent(app, AccessibilityPermissionActivity::class.java))
        ShellRun.tap(prompt, app.getString(R.string.dismiss_button))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun xiaomiWithoutOverlayPermissionIsAskedForItFirst() {
        TorleLioAppSharePref.IS_QUIZ_COMPLETED = true
        TorleLioAppSharePref.ONE_TIME_STATUS = true
        // With this company name set, the splash routes to the vendor permission page ahead of the
        // accessibility prompt.
        TorleLioAppSharePref.MOBILE_COMPANY_NAME = "xiaomi"
        val next = routedStart()
        assertEquals(MiAllPermissionRequiredActivity::class.java.name, next.component?.className)
        val prompt = ShellRun.launch<MiAllPermissionRequiredActivity>(next)
        // This page's allow button carries the same label as the accessibility prompt and opens
        // the vendor permission editor from the application context.
        ShellRun.tap(prompt, app.getString(R.string.go_to_accessibility_setting))
        val editor = shadowOf(app).nextStartedActivity
        assertEquals("miui.intent.action.APP_PERM_EDITOR", editor.action)
        assertEquals(app.packageName, editor.getStringExtra("extra_pkgname"))
        ShellRun.tap(prompt, app.getString(R.string.dismiss_button))
        assertEquals(AccessibilityPermissionActivity::class.java.name, shadowOf(prompt).nextStartedActivity.component?.className)
    }

    @Test
    fun deviceAdminGrantedGoesOnToTheVpnPermission() {
        val admin = ShellRun.launch<DeviceAdminPremissionActivity>(Intent(app, DeviceAdminPremissionActivity::class.java))
        admin.findViewById<android.view.View>(R.id.btnDeviceAdmin)!!.performClick()
        val ask = shadowOf(admin).nextStartedActivityForResult
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.intent.action)
        // A cancelled result starts the very same intent again, and no other start follows it.
        shadowOf(admin).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        assertEquals(ask.intent, shadowOf(admin).nextStartedActivity)
        assertEquals(null, shadowOf(admin).nextStartedActivity)
        // Once the grant is approved, the flow moves on to VpnPermissionActivity.
        shadowOf(admin).receiveResult(ask.intent, Activity.RESULT_OK, null)
        assertEquals(VpnPermissionActivity::class.java.name, shadowOf(admin).nextStartedActivity.component?.className)
    }

    @Test
    fun freshInstallGoesThroughTheQuizToThePaywall() {
        val onboarding = ShellRun.launch<FragmentActivity>(routedStart())
        assertTrue(onboarding.supportFragmentManager.findFragmentByTag("OnBoardingFragment") is OnBoardingFragment)
        ShellRun.walk(onboarding, app.getString(R.string.intro_title))
        // The quiz pages' choices are kept, from the first page (first option picked) on.
        val answers = com.google.gson.JsonParser.parseString(TorleLioAppSharePref.ONBOARDING_QUESTION_ANS_DATA).asJsonObject
            .getAsJsonArray("questions").map { it.asJsonObject }
        assertEquals(0, answers.first().get("id").asInt)
        assertEquals(listOf(0), answers.first().getAsJsonArray("selectedAnsList").map { it.asInt })
        assertTrue(answers.size > 1)
        // Reaching the paywall does not yet mark the quiz as completed.
        assertFalse(TorleLioAppSharePref.IS_QUIZ_COMPLETED)
    }
}
