/*
 * Robolectric tests of the go-to-settings page and of the purchase path on the onboarding paywall.
 * paywall() routes a fresh start from the splash into onboarding and walks it to the intro title.
 * The purchase test then hands RevenueCat offerings built here to the paywall's view model, in the
 * shape PremiumPlansMapper produces. It taps Continue and polls for the toast the purchase ends
 * with. Because setup signs the user out, the purchase runs for a guest.
 */
package org.syretec.torlelio

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import androidx.compose.ui.text.AnnotatedString
import app.obderen.OnBoardingFragment
import app.paywall.PremiumPlansMapper
import com.airbnb.mvrx.Success
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.TestStoreProduct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import com.google.firebase.auth.FirebaseAuth
import org.robolectric.shadows.ShadowToast
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.syretec.torlelio.activities.GoToSettingActivity
import org.syretec.torlelio.features.globalActivityToOpen.GlobalActivityToOpenFromAnywhere
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity

/** The go-to-settings page, and the paywall's purchase and sign-in after the quiz. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class OnboardingJobsTest {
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

    @Test
    fun goToSettingsOpensTheAccessibilitySettingsThenStartsAgain() {
        // The button starts the accessibility settings for a result; returning RESULT_OK through
        // receiveResult triggers the next screen.
        val page = ShellRun.launch<GoToSettingActivity>(Intent(app, GoToSettingActivity::class.java))
        page.findViewById<android.view.View>(R.id.gotoSetting_button)!!.performClick()
        val settings = shadowOf(page).nextStartedActivityForResult
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, settings.intent.action)
        assertEquals(8001, settings.requestCode)
        shadowOf(page).receiveResult(settings.intent, Activity.RESULT_OK, null)
        // That start is read from the application's shadow, not the page's, so it is launched from
        // the application context.
        assertEquals(GlobalActivityToOpenFromAnywhere::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    private fun paywall(): FragmentActivity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, Intent(app, SplashScreenActivity::class.java)).setup().get()
        val onboarding = ShellRun.launch<FragmentActivity>(StartRun.awaitNextActivity(splash))
        // The onboarding pages are walked with the intro title as the target, leaving the
        // OnBoardingFragment in place for the caller.
        ShellRun.walk(onboarding, app.getString(R.string.intro_title))
        return onboarding
    }

    @Test
    fun thePaywallsPurchaseAnswersUnpaidAndLeavesTheUserFree() {
        val onboarding = paywall()
        // The store can't be had here: its offerings are handed to the paywall as its own loader maps them.
        val paywall = onboarding.supportFragmentManager.findFragmentByTag("OnBoardingFragment") as OnBoardingFragment
        // The mapper is given a callback that receives the mapped plans and the annual plan. That
        // callback writes both into the view model's state as Success values, and the mapper is
        // then applied to the offerings.
        PremiumPlansMapper { (plans, annual) ->
            paywall.obdeRenViewModel.selectPlan { it.copy(purchasePlans = Success(plans), selectedPlan = Success(annual)) }
        }(offerings())
        ShellRun.frames(500)
        ShellRun.tap(onboarding, "Continue Text")
        // Polls for up to 30 seconds of wall-clock time, advancing frames and sleeping between
        // checks. If no toast appears, the loop ends and the assertion below fails.
        val end = System.currentTimeMillis() + 30_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) { ShellRun.frames(100); Thread.sleep(20) }
        // A guest is signed in anonymously for the purchase, which the billing stand-in answers unpaid.
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        assertEquals(app.getString(R.string.invalid_access_token), ShadowToast.getTextOfLatestToast())
        assertFalse(TorleLioAppSharePref.SUB_STATUS)
        // With no payment completed, nothing was sent to the backend's pushPaymentData.
        assertTrue(backend.requests("pushPaymentData").isEmpty())
    }

    /**
     * Prices are in micros and the formatted string divides by a million, so 9_990_000 becomes
     * "$9.99". The period is an ISO 8601 string such as P1M, or null for none.
     */
    private fun pkg(id: String, type: PackageType, price: Long, period: String?) = Package(
        id, type,
        TestStoreProduct("torlelio_$id", id, id, "", Price("$" + price / 1_000_000.0, price, "USD"),
            period?.let { Period.create(it) }, null, null),
        "default"
    )

    /** What the store would offer (as in PremiumTest). */
    private fun offerings(): Offerings {
        // A single offering, named default, holds both packages and serves as both the current
        // offering and the only entry in the map.
        val packages = listOf(pkg("monthly", PackageType.MONTHLY, 9_990_000, "P1M"), pkg("annual", PackageType.ANNUAL, 59_990_000, "P1Y"))
        val default = Offering("default", "", emptyMap(), packages)
        return Offerings(default, mapOf("default" to default))
    }
}
