/*
 * Robolectric tests of MainActivity: how the start routes to it, which tab opens first, the
 * lifetime offer dialog, tab switching, the More list, feature forwarding and the pattern-lock
 * gate. Assertions read the tags of fragments in the support fragment manager to tell which page
 * was added. Setup resets static state that MainActivity reads, namely GoalErrorSelector.errorCode
 * and CommonUtils.isBlockerActive, along with the user and preferences. Each test therefore starts
 * from code 0, an inactive blocker and a guest.
 */
package org.syretec.torlelio

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.blocker.prompts.CommonUtils
import app.bottomnav.more.BottomNavigationMoreFragment
import app.model.enums.FeatureKind
import backend.BackendServer
import faq.FaqFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.syretec.torlelio.activities.PatternLockActivity
import org.syretec.torlelio.activities.StreakInfoActivity
import org.syretec.torlelio.features.mainActivityPage.MainActivity
import org.syretec.torlelio.features.newTorleLioSettingActivity.NewTorleLioSettingActivity
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.features.torlelioLandingPage.featureDetail.TorleLioLandingPageFeatureDetailsActivity
import org.syretec.torlelio.features.torlelioLandingPage.home.data.TorleLioLandingPageFeatureItemModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import splitties.bundle.putExtras
import util.GoalErrorSelector

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class MainScreenTest {
    private lateinit var backend: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startHost() {
        backend = StartRun.startHost()
        ShellRun.resetComposeDispatcher()
        signOutUser()
        freshPrefs()
        // Both values are static and the tests below change them, so they are reset whatever a
        // previous test left.
        GoalErrorSelector.errorCode = 0
        CommonUtils.isBlockerActive = false
    }

    @After
    fun stopHost() = StartRun.stopHost(backend)

    private fun openMain(): FragmentActivity = ShellRun.launch(Intent(app, MainActivity::class.java))

    /**
     * Tags in the order the fragments were added; a fragment added without a tag shows up as null.
     */
    private fun FragmentActivity.tags() = supportFragmentManager.fragments.map { it.tag }

    @Test
    fun startWithQuizDoneAndServiceOnOpensMainOnTheBlockingTab() {
        TorleLioAppSharePref.IS_QUIZ_COMPLETED = true
        TorleLioAppSharePref.ONE_TIME_STATUS = true
        // A finished quiz, the one-time status and enabled accessibility together route the splash
        // to MainActivity. OnboardingTest shows that without accessibility it goes to the
        // permission prompt.
        ShellRun.enableAccessibility()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, Intent(app, SplashScreenActivity::class.java)).setup().get()
        val next = StartRun.awaitNextActivity(splash)
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = ShellRun.launch<FragmentActivity>(next)
        // The offer dialog is filtered out because preferences can add it, leaving the blocking
        // page as the only page.
        assertEquals(listOf("SwitchPageFragment"), main.tags().filter { it != "NofapLifetimePurchesDialog" })
    }

    @Test
    fun theDefaultTabFollowsTheGoalErrorCodeOnce() {
        // Each code selects a default tab: 3 gives the premium page and 5 the block list. The code
        // is then set back to 0, so it takes effect once.
        GoalErrorSelector.errorCode = 3
        assertTrue("NewPurchasePremiumFragment" in openMain().tags())
        assertEquals(0, GoalErrorSelector.errorCode)

        GoalErrorSelector.errorCode = 5
        assertTrue("NewKeywordWebsiteAppListMainFragment" in openMain().tags())
        assertEquals(0, GoalErrorSelector.errorCode)

        // Goal: the goal tab, then the streak screen (signed-in users) or sign-in first.
        signUpUser()
        // Code 7 adds the goal page, and for a signed-in user it also starts StreakInfoActivity.
        GoalErrorSelector.errorCode = 7
        val goal = openMain()
        assertTrue("StreakInfoFragment" in goal.tags())
        assertEquals(StreakInfoActivity::class.java.name, shadowOf(goal).nextStartedActivity.component?.className)
        assertEquals(0, GoalErrorSelector.errorCode)

        // An active blocker always opens Blocking and keeps the code for later.
        CommonUtils.isBlockerActive = true
        GoalErrorSelector.errorCode = 3
        assertEquals("SwitchPageFragment", openMain().tags().first())
        assertEquals(3, GoalErrorSelector.errorCode)
    }

    @Test
    fun theLifetimeOfferShowsFromTheSecondOpenToUnsubscribedUsers() {
        // The first open with NEW_USER set skips the offer and clears the flag; the second open
        // shows it.
        TorleLioAppSharePref.NEW_USER = true
        assertFalse("NofapLifetimePurchesDialog" in openMain().tags())
        assertFalse(TorleLioAppSharePref.NEW_USER)
        val m = openMain()
        assertTrue("NofapLifetimePurchesDialog" in m.tags())

        // Once feedback has been given, the offer is not shown.
        TorleLioAppSharePref.FEEDBACK_GIVEN = true
        assertFalse("NofapLifetimePurchesDialog" in openMain().tags())
    }

    @Test
    fun eachTabAddsItsPage() {
        // Feedback is marked as given so the offer dialog stays out of the tags and last() is the
        // page the tab just added.
        TorleLioAppSharePref.FEEDBACK_GIVEN = true
        signUpUser()
        val main = openMain()
        // Blocking is tapped last, after the other tabs, so its page is checked as added on a
        // switch back and not only at start.
        for ((tab, tag) in listOf("Goal" to "StreakInfoFragment", "Block list" to "NewKeywordWebsiteAppListMainFragment",
                "Premium" to "NewPurchasePremiumFragment", "More" to "BottomNavigationMoreFragment", "Blocking" to "SwitchPageFragment")) {
            ShellRun.tap(main, tab)
            // The tab label is the failure message, naming which tab added the wrong page.
            assertEquals(tab, tag, main.tags().last())
        }
    }

    @Test
    fun moreListsItsItemsAndOpensThem() {
        TorleLioAppSharePref.FEEDBACK_GIVEN = true
        val main = openMain()
        ShellRun.tap(main, "More")
        assertNotNull(main.supportFragmentManager.findFragmentByTag("BottomNavigationMoreFragment") as? BottomNavigationMoreFragment)
        ShellRun.frames(1000)
        val settings = app.getString(R.string.text_settings)
        val texts = ShellRun.texts(main)
        // The whole list of texts is the failure message, so a miss shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf(settings, app.getString(R.string.text_goal_setting))))

        ShellRun.tap(main, settings)
        val details = shadowOf(main).nextStartedActivity
        assertEquals(TorleLioLandingPageFeatureDetailsActivity::class.java.name, details.component?.className)
        // This item opens a store link; it is checked by the intent's dataString rather than by a
        // component.
        ShellRun.tap(main, "Dtox")
        assertEquals("market://details?id=io.funswitch.dtoxDigitalDetoxApp", shadowOf(main).nextStartedActivity.dataString)
    }

    private fun openFeature(kind: FeatureKind): FragmentActivity {
        val intent = Intent(app, TorleLioLandingPageFeatureDetailsActivity::class.java)
        // Same bundle setup as in MainJobsTest: the model is built from the kind and its name.
        intent.putExtras(TorleLioLandingPageFeatureDetailsActivity.FeatureDetailsArgs) {
            mTorleLioLandingPageFeatureItemModel = TorleLioLandingPageFeatureItemModel(kind, kind.name)
        }
        return ShellRun.launch(intent)
    }

    @Test
    fun featureDetailsOpensTheFeaturesPage() {
        // Settings only forwards to its own activity and finishes.
        val settings = openFeature(FeatureKind.SETTINGS)
        assertEquals(NewTorleLioSettingActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        assertTrue(settings.isFinishing)

        // FAQ is hosted in place as a fragment, and the activity stays open.
        val faq = openFeature(FeatureKind.FAQ)
        assertTrue(faq.supportFragmentManager.findFragmentByTag("FaqFragment") is FaqFragment)
        assertFalse(faq.isFinishing)

        assertTrue("SwitchPageFragment" in openFeature(FeatureKind.BLOCKING).tags())
    }

    @Test
    fun thePatternGateAsksOnlyPremiumUsersWithAPattern() {
        // Runs the launcher on the application context and returns the class of the activity it
        // started, or null when there was none.
        fun gate(): String? {
            MainActivity.PatternLockLauncher.launchWithPatternCheck(app)
            return shadowOf(app).nextStartedActivity?.component?.className
        }
        // A pattern alone still opens main; the lock screen appears only once SUB_STATUS_LITE is
        // also true.
        assertEquals(MainActivity::class.java.name, gate())
        TorleLioAppSharePref.PATTERN_LOCK_PASSWORD = "0123"
        assertEquals(MainActivity::class.java.name, gate())
        TorleLioAppSharePref.SUB_STATUS_LITE = true
        assertEquals(PatternLockActivity::class.java.name, gate())
    }
}
