/*
 * Robolectric tests for content screens: web pages for policy, terms and support, the FAQ list,
 * the sign-in gate on the test page, an older permission page, and a check that standalone screens
 * open. Each test starts a BackendServer and refreshes preferences. It also signs out of Firebase
 * and clears its cache, so every test begins as a guest unless it opts in through
 * AccountUi.signedInUser. The helpers find views by type in a window's tree and read the URL its
 * WebView loaded last. follow() consumes the next recorded activity start, asserts its class,
 * builds that activity and idles, chaining one screen to the next.
 */
package org.syretec.torlelio

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ExpandableListView
import androidx.fragment.app.FragmentActivity
import app.blocker.prompts.CommonUtils
import app.features.signin.SignInSignUpGlobalFragment2
import app.navigation.openFeatureDetails
import app.navigation.startPornAddictionTest
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.syretec.torlelio.AccountUi.await
import org.syretec.torlelio.AccountUi.idle
import org.syretec.torlelio.activities.WebActivity
import org.syretec.torlelio.features.pornAddictionTest.PornAddictionTestActivity
import org.syretec.torlelio.features.signInSignUpPage.SignInSignUpGlobalActivity
import org.syretec.torlelio.features.signInSignUpPage.SignInSignUpWhileAppStartActivity
import org.syretec.torlelio.features.torlelioLandingPage.home.data.TorleLioLandingPageFeatureItemModel
import org.syretec.torlelio.features.torlelioLandingPage.featureDetail.TorleLioLandingPageFeatureDetailsActivity
import app.model.enums.FeatureKind

@RunWith(RobolectricTestRunner::class)
class ContentPagesTest {
    private lateinit var backend: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startHost() {
        backend = StartRun.startHost()
        freshPrefs()
        // Signing out and clearing the cache together make a guest the default starting state for
        // every test here.
        CommonUtils.getFirebaseAuth().signOut()
        CommonUtils.clearFirebaseCache()
    }

    @After
    fun stopHost() = StartRun.stopHost(backend)

    /**
     * Depth-first search that returns the first view in child-index order that is an instance of
     * the type, subclasses included, or null.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /**
     * Reified form that lets callers write find<WebView>(root).
     */
    private inline fun <reified T : View> find(view: View): T? = find(view, T::class.java)

    /**
     * The shadow's lastLoadedUrl is the URL of the last load call; the !! fails the test when the
     * screen has no WebView.
     */
    private fun webUrl(activity: Activity) = shadowOf(find<WebView>(activity.window.decorView)!!).lastLoadedUrl

    private fun host() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Each call pops one recorded start from `from`. Two calls in a row therefore read two
     * successive starts, which the policy-and-terms test relies on.
     */
    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        // Asserting the class name first gives a readable failure when a null or different intent
        // was started.
        assertEquals(type.name, next?.component?.className)
        return Robolectric.buildActivity(type, next).setup().get().also { idle() }
    }

    @Test
    fun policyAndTermsLinksOfTheStartSignInOpenTheirWebPages() {
        val signIn = Robolectric.buildActivity(SignInSignUpWhileAppStartActivity::class.java).setup().get()
        idle()
        // single() fails when the activity holds no such fragment or more than one.
        val fragment = signIn.supportFragmentManager.fragments.filterIsInstance<SignInSignUpGlobalFragment2>().single()
        // Each callback records one start, and the follow after it consumes that start, so the
        // second URL is read from the second WebActivity.
        fragment.onPolicy()
        assertEquals("https://site.example/our-privacy-policy/", webUrl(follow(signIn, WebActivity::class.java)))
        fragment.onTerms()
        assertEquals("https://site.example/terms-of-usage/", webUrl(follow(signIn, WebActivity::class.java)))
    }

    @Test
    fun faqFeatureShowsTheFaqItems() {
        val host = host()
        openFeatureDetails(host, TorleLioLandingPageFeatureItemModel(featureType = FeatureKind.FAQ), null, false)
        val details = follow(host, TorleLioLandingPageFeatureDetailsActivity::class.java)
        // The list and its adapter may not exist yet, so ?: 0 keeps the condition false until at
        // least one group is present.
        assertTrue(await { (find<ExpandableListView>(details.window.decorView)?.expandableListAdapter?.groupCount ?: 0) > 0 })
        val list = find<ExpandableListView>(details.window.decorView)!!
        assertEquals(9, list.expandableListAdapter.groupCount)
        // getString treats the literal as a resource id, so this check depends on the generated id
        // pointing at the expected string.
        assertTrue((0 until 9).any { list.expandableListAdapter.getGroup(it) == app.resources.getString(2131888088) })
    }

    @Test
    fun landingSupportLoadsTheUrlTheBackendGives() {
        // Signed in first, because a guest opening the test page is sent to sign in, as shown two
        // tests below.
        AccountUi.signedInUser()
        val host = host()
        openFeatureDetails(host, TorleLioLandingPageFeatureItemModel(featureType = FeatureKind.SUPPORT), null, false)
        val details = follow(host, TorleLioLandingPageFeatureDetailsActivity::class.java)
        // The feature details screen forwards to the test page rather than showing it itself,
        // which is why there are two hops.
        val page = follow(details, PornAddictionTestActivity::class.java)
        // The page loads a path under the backend's own base URL, and the single request counted
        // next shows it was fetched once.
        assertTrue(await { webUrl(page) == backend.url() + "porn-addiction-test" })
        assertEquals(1, backend.requests("getPornAddiction").size)
    }

    @Test
    fun theTestWithoutAnAccountAsksToSignInFirst() {
        val host = host()
        // As a guest, the start is expected to show a toast, launch the sign-in screen in place of
        // the test page and finish the host.
        startPornAddictionTest(host, false)
        assertEquals(app.getString(R.string.login_first_to_save_progress), ShadowToast.getTextOfLatestToast())
        assertEquals(SignInSignUpGlobalActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        assertTrue(host.isFinishing)
    }

    @Test
    fun theOlderXiaomiPageOpensThePermissionEditorOrSkipsToAccessibility() {
        val page = Robolectric.buildActivity(org.syretec.torlelio.activities.MiAllPremissionRequiredActivity::class.java).setup().get()
        val allow = page.findViewById<android.widget.Button>(R.id.primaryActionView)
        val skip = page.findViewById<android.widget.Button>(R.id.secondaryActionView)
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        assertTrue(allow.isShown && skip.isShown)
        assertEquals(listOf(app.getString(R.string.mi_open_permission_settings), app.getString(R.string.skip)), listOf(allow, skip).map { it.text.toString() })
        allow.performClick()
        val editor = shadowOf(page).nextStartedActivity
        // The allow button sends this action with the app's package name as an extra rather than a
        // component intent.
        assertEquals("miui.intent.action.APP_PERM_EDITOR", editor.action)
        assertEquals(app.packageName, editor.getStringExtra("extra_pkgname"))
        skip.performClick()
        assertEquals(org.syretec.torlelio.features.permissions.AccessibilityPermissionActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
    }

    /** The screens that no other screen opens are declared, so an intent opens each of them. */
    @Test
    fun screensNoOtherScreenOpensOpenByIntent() {
        AccountUi.signedInUser()
        // Each name is resolved through the package manager first, which proves the manifest
        // declares it. Class.forName with asSubclass then fails for anything that is not an
        // Activity.
        val names = listOf(
            "activities.IntroPremiumPurchaseActivity", "features.newPurchasePremiumPage.floatingPage.AllPremiumFeatureFloatingActivity",
            "activities.MyAccountSettingActivity", "activities.SettingActivity", "activities.SignInActivity",
            "activities.RatingActivity", "activities.GoToSettingActivity", "activities.DeviceAdminPremissionActivity",
            "activities.SetDefaultBrowserActivity", "features.torlelioTranperentPage.TorlelioTransparentActivity",
            "activities.MiAllPremissionRequiredActivity",
        ).map { "org.syretec.torlelio.$it" }
        for (name in names) {
            val intent = Intent().setClassName(app, name)
            assertEquals(name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
            val activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup().get()
            idle()
            // The name doubles as the failure message, and a content view shows that setup() got
            // the screen through creation without crashing.
            assertTrue(name, activity.window.decorView.findViewById<View>(android.R.id.content) != null)
        }
    }
}
