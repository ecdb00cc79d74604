/*
 * Opens detail pages of the blocking tab from their cards and follows each one to the activity,
 * fragment or settings screen it leads to. Apps are installed through Robolectric's package
 * manager before the tab opens. Every test here runs as a user with a partner, set once in start
 * after sign-in. tapCard opens the tab and clicks a card without idling, so each test waits for
 * the result itself, mostly through StartRun.awaitNextActivity.
 */
package org.syretec.torlelio.blocking

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.blocker.prompts.CommonUtils
import database.blockedapps.DetectedAppsStore
import app.inappbrowser.state.InAppBrowserBlockingFragment
import app.model.enums2.CardType
import app.navigation3.Tab
import app.switchpage.state.SwitchPageFragment
import com.airbnb.mvrx.withState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.syretec.torlelio.R
import setdefault.SetDefaultBrowserFragment
import org.syretec.torlelio.ShellRun
import org.syretec.torlelio.StartRun
import org.robolectric.shadows.ShadowDialog
import org.syretec.torlelio.features.mainActivityPage.MainActivity
import org.syretec.torlelio.features.newPurchasePremiumPage.floatingPage.PremiumFlotingActivity
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import org.syretec.torlelio.features.torlelioLandingPage.featureDetail.TorleLioLandingPageFeatureDetailsActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import java.util.Base64

/** The blocking tab's detail pages, each opened from its card. */
@RunWith(RobolectricTestRunner::class)
class BlockingDetailsTest {
    /**
     * Set by tapCard, or directly in the browser test; card reads fragment's view model.
     */
    private lateinit var main: MainActivity
    private lateinit var fragment: SwitchPageFragment
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        BlockingHost.startHost()
        ShellRun.resetComposeDispatcher()
        // Written after startHost, because signing in clears the preferences; these make the user
        // one with an accountability partner in every test of the class.
        TorleLioAppSharePref.ASK_ACCESS_CODE = true
        TorleLioAppSharePref.FRIENDEMAIL_SECRET = Base64.getEncoder().encodeToString("friend@example.com".toByteArray())
        TorleLioAppSharePref.IS_FIRST_TIME_LONG_SENTENCE_SET = true
    }

    @After
    fun stop() = BlockingHost.stopHost()

    private fun tapCard(type: CardType) {
        main = BlockingHost.openMain(Tab.BLOCKING)
        fragment = main.supportFragmentManager.findFragmentByTag("SwitchPageFragment") as SwitchPageFragment
        BlockingHost.await("$type card") { card(type) != null }
        // The card's click handler is called directly; no idle follows, so callers wait for
        // whatever it opens.
        fragment.onItemClicked(card(type)!!)
    }

    private fun card(type: CardType): SwitchPageDataModel? =
        withState(fragment.viewModel) { s -> s.switchPageDataList()?.flatMap { it.second }?.find { it.viewType == type } }

    @Test
    fun inAppBrowserPageBlocksTheBrowserOfADetectedApp() {
        // Subscribed, so the card opens the feature page; the test below, without this flag, gets
        // the purchase page.
        TorleLioAppSharePref.SUB_STATUS = true
        // An installed app the blocker saw opening links in its own browser.
        val chat = ComponentName("com.example.chat", "com.example.chat.Main")
        // Installed with a launcher activity and recorded as a detected app before the tab opens,
        // so the picker built later sees it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = chat.packageName
            applicationInfo = ApplicationInfo().apply { packageName = chat.packageName; nonLocalizedLabel = "Chat" }
        })
        shadowOf(app.packageManager).addActivityIfNotPresent(chat)
        shadowOf(app.packageManager).addIntentFilterForActivity(chat, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        DetectedAppsStore.addDetectedApp(chat.packageName, "Chat")
        tapCard(CardType.SWITCH_IN_APP_BROWSER_BLOCKING)
        val next = StartRun.awaitNextActivity(main)
        assertEquals(TorleLioLandingPageFeatureDetailsActivity::class.java.name, next.component?.className)
        // The next activity is built from the started intent itself, so it gets the same extras
        // the card sent.
        val details = Robolectric.buildActivity(TorleLioLandingPageFeatureDetailsActivity::class.java, next).setup().get()
        BlockingHost.await("page shown") {
            details.supportFragmentManager.findFragmentByTag("TorleLioInAppBrowserBlockingPageFragment") is InAppBrowserBlockingFragment
        }
        // After the page settles, its one button node is clicked; single throws unless exactly one
        // node has the button role.
        BlockingHost.idle(200)
        // The add button: the page's one button, without a label.
        ShellRun.nodes(details).single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Rebuilt at each call: the newest dialog's semantics nodes, or none while no dialog is
        // up.
        val picker = { ShadowDialog.getLatestDialog()?.window?.decorView?.let { ShellRun.nodes(it) }.orEmpty() }
        // Waits for the text, then climbs from the label to its first clickable ancestor, because
        // the text node itself may carry no click action.
        val tap = { text: String ->
            BlockingHost.await("\"$text\" in the picker") { picker().any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true } }
            val label = picker().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            generateSequence(label) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
            BlockingHost.idle(100)
        }
        tap(app.getString(R.string.detected_apps))
        tap("Chat")
        // Blocking the app's browser reaches the backend as a setWordAction request naming the
        // package.
        BlockingHost.await("app's browser blocked") { BlockingHost.mine("setWordAction").any { it["packageName"]?.asString == chat.packageName } }
    }

    @Test
    fun premiumDetailPagesNeedASubscription() {
        // No subscription flag is set after the preferences were cleared, so the same card leads
        // to the purchase page.
        tapCard(CardType.SWITCH_IN_APP_BROWSER_BLOCKING)
        val next = StartRun.awaitNextActivity(main)
        assertEquals(PremiumFlotingActivity::class.java.name, next.component?.className)
    }

    @Test
    fun unsupportedBrowserCardListsTheSupportedBrowsersAndOpensTheDefaultAppsSettings() {
        // Chrome is installed but not yet the default browser.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.chrome" })
        main = BlockingHost.openMain(Tab.BLOCKING)
        fragment = main.supportFragmentManager.findFragmentByTag("SwitchPageFragment") as SwitchPageFragment
        BlockingHost.await("card") { card(CardType.SWITCH_UNSUPPORTED_BROWSER_CARD) != null }
        // The card is toggled on rather than clicked, and that opens the default-browser page.
        fragment.onSwitchToggled(card(CardType.SWITCH_UNSUPPORTED_BROWSER_CARD)!!, true)
        BlockingHost.idle(200)
        // The tag's spelling differs from the class name; the cast throws if the page did not
        // open.
        val page = main.supportFragmentManager.findFragmentByTag("SetDefaultBrowseFragment") as SetDefaultBrowserFragment
        BlockingHost.await("browsers listed") { page.adapter?.data?.isNotEmpty() == true }
        val browsers = page.adapter!!.data
        // One row for each browser from CommonUtils.getBrowserList.
        assertEquals(CommonUtils.getBrowserList(app).size, browsers.size)
        // indexOfFirst gives -1 when Chrome is not listed, and the lookups below then throw.
        val chrome = browsers.indexOfFirst { it?.packageName == "com.android.chrome" }
        // Chrome is labelled as supported although it is not yet the default.
        assertEquals(app.getString(R.string.cc_supported_product), browsers[chrome]!!.chooseOption)
        val list = page.requireView().findViewById<RecyclerView>(R.id.list)
        // RecyclerView binds view holders only for laid-out rows, so the list is measured and laid
        // out tall enough for Chrome's row to have one.
        list.measure(1080, 4000)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(chrome)!!.itemView.findViewById<View>(R.id.tv_package_name).performClick()
        // The tap opens the system's default apps settings.
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, shadowOf(main).nextStartedActivity.action)
    }
}
