/*
 * Drives MyAccessibilityService under Robolectric by feeding it hand-built accessibility node
 * trees and window-state events, then checks what the service did: views added to the
 * WindowManager, global actions, started activities, actions on nodes and values in prefs. Each
 * test first stores filter lists or flips switches through the same calls the app's pages use,
 * then calls show, which sets the active root and delivers one event before running 100 ms of
 * main-looper time. Setup clears prefs, sign-in and static state before it creates the service,
 * and teardown destroys the service and then stops the backend. Several helpers poll with a 10 s
 * deadline because the values they wait for change asynchronously.
 */
package org.syretec.torlelio

import android.accessibilityservice.AccessibilityService
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import accessibility.MyAccessibilityServiceUtils
import app.blocker.config.FilterOption
import com.google.firebase.auth.FirebaseAuth
import app.blocker.prompts.CommonUtils
import app.evviro.EvviRoOverlay
import backend.BackendServer
import database.blockedapps.DetectedAppsStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.syretec.torlelio.features.accessibilityService.MyAccessibilityService
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionApiResponse
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionDataItem
import org.syretec.torlelio.features.newPurchasePremiumPage.floatingPage.PremiumFlotingActivity
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import java.time.Duration

/** The accessibility blocker: screens the service is shown and the block window it brings up. */
@RunWith(RobolectricTestRunner::class)
class BlockerServiceTest {
    /**
     * Handle from StartRun.startHost. Tests read the requests it received through requests(name),
     * and teardown passes it back to StartRun.stopHost.
     */
    private lateinit var backend: BackendServer
    /**
     * Built anew in every setup, after the static state is cleared.
     */
    private lateinit var service: MyAccessibilityService

    @Before
    fun startHost() {
        backend = StartRun.startHost()
        TorleLioAppSharePref.clear()
        FirebaseAuth.getInstance().signOut()
        CommonUtils.currentUser = null
        CommonUtils.isPremium = false
        EvviRoOverlay.instance = null
        // Static state on the service class outlives the instance destroyed in the previous test,
        // so it is reset before the next instance is set up.
        MyAccessibilityService.emptyListOfSpecifiedContentViewReturns()
        // setupService creates the service and runs onCreate but not onServiceConnected; the
        // unsupported-browser test calls that itself through connect().
        service = Robolectric.setupService(MyAccessibilityService::class.java)
    }

    @After
    fun stopHost() {
        // Destroys this test's instance before the backend goes down.
        service.onDestroy()
        // The block window's flag is static: no window stays up for the next test.
        CommonUtils.isPremium = false
        StartRun.stopHost(backend)
    }

    @Test
    fun browserShowingBlockedWebsiteGetsTheBlockWindow() {
        storeLists(item(FilterOption.TYPE_BLOCK, FilterOption.CATEGORY_WEBSITE, name = "badsite.com"))
        TorleLioAppSharePref.REDIRECT_CUSTOM_URL = "https://www.khanacademy.org"

        show(CHROME, node(CHROME, children = arrayOf(urlBar("https://www.badsite.com/videos"))))

        // The !! fails the test when no view or more than one view is on screen, because
        // blockWindow uses singleOrNull.
        val window = blockWindow()!!
        assertEquals(View.VISIBLE, window.visibility)
        // blockedText holds the list entry that matched, not the URL the bar shows.
        assertEquals("badsite.com", MyAccessibilityService.blockedText)
        // The browser goes back, then to the user's redirect page.
        assertTrue(shadowOf(service).globalActionsPerformed.contains(AccessibilityService.GLOBAL_ACTION_BACK))
        // The redirect is read only after another 600 ms of main-looper time, following the back
        // action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val redirect = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("http://khanacademy.org", redirect.dataString)
        // The redirect targets the same browser package that showed the blocked page.
        assertEquals(CHROME, redirect.`package`)
    }

    @Test
    fun pageWithoutBlockedWordShowsNothing() {
        storeLists(item(FilterOption.TYPE_BLOCK, FilterOption.CATEGORY_WEBSITE, name = "badsite.com"))

        show(CHROME, node(CHROME, children = arrayOf(urlBar("https://news.example.org/today"))))

        // An unmatched URL produces no window and no global action.
        assertEquals(null, blockWindow())
        assertTrue(shadowOf(service).globalActionsPerformed.isEmpty())
    }

    @Test
    fun blockedAppInFrontIsSentBackAndClosingTheWindowCountsTheBlock() {
        storeLists(item(FilterOption.TYPE_BLOCK, FilterOption.CATEGORY_APP, packageName = "com.games.slots"))

        // Only the package matches an entry; the text "Spin" matches none.
        show("com.games.slots", node("com.games.slots", text = "Spin"))

        val window = blockWindow()!!
        assertTrue(shadowOf(service).globalActionsPerformed.contains(AccessibilityService.GLOBAL_ACTION_BACK))
        // Read before the close, so the check below expects exactly one increment from the click.
        val count = TorleLioAppSharePref.BLOCK_COUNT
        // The go-back button is enabled after its 5 s countdown; pressing it closes the window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val goBack = window.findViewById<TextView>(R.id.actionButton)
        assertTrue(goBack.isEnabled)
        goBack.performClick()
        assertEquals(null, blockWindow())
        assertEquals(count + 1, TorleLioAppSharePref.BLOCK_COUNT)
        // Closing the window leaves the premium flag as setup left it.
        assertFalse(CommonUtils.isPremium)
    }

    @Test
    fun allowListBeatsBlockList() {
        // Each blocked entry is paired with an allow entry: the same package, or a longer phrase
        // that contains the blocked word.
        storeLists(
            item(FilterOption.TYPE_BLOCK, FilterOption.CATEGORY_APP, packageName = "com.games.slots"),
            item(FilterOption.TYPE_WHITELIST, FilterOption.CATEGORY_APP, packageName = "com.games.slots"),
            item(FilterOption.TYPE_BLOCK, FilterOption.CATEGORY_KEYWORD, name = "casino"),
            item(FilterOption.TYPE_WHITELIST, FilterOption.CATEGORY_KEYWORD, name = "casino royale"),
        )
        // The package is on both lists and its text holds the blocked keyword, yet no window
        // appears.
        show("com.games.slots", node("com.games.slots", text = "casino"))
        assertEquals(null, blockWindow())

        // An allowed phrase is cut out of the text before the blocked words are looked for.
        show(NOTES, node(NOTES, text = "Casino Royale (2006)"))
        // The match ignores case: the allow entry is lower case and the text is title case, and
        // once the entry is cut out only "(2006)" is left.
        assertEquals(null, blockWindow())

        show(NOTES, node(NOTES, text = "Best online casino bonus"))
        // This text has the blocked word without the allowed phrase, so the keyword itself is
        // recorded.
        assertEquals("casino", MyAccessibilityService.blockedText)
        blockWindow()!!
    }

    @Test
    fun adultSwitchBlocksAdultKeywordsTypedInAnyAppButNotRecoveryPhrases() {
        // No entries at all, so any block below comes from the switch and not from a stored
        // keyword.
        storeLists()
        show(NOTES, node(NOTES, children = arrayOf(editField("free porn videos"))))
        // With the switch off, an adult word typed into a field is left alone.
        assertEquals(null, blockWindow())

        turnSwitch("swHeart", true)
        show(NOTES, node(NOTES, children = arrayOf(editField("how to quit porn"))))
        // A phrase about quitting passes even though it contains the same word and the switch is
        // on.
        assertEquals(null, blockWindow())

        show(NOTES, node(NOTES, children = arrayOf(editField("free porn videos"))))
        // Only the matched word is recorded, not the whole field text.
        assertEquals("porn", MyAccessibilityService.blockedText)
        blockWindow()!!
    }

    @Test
    fun panicButtonPeriodBlocksEveryOtherAppUntilItEndsOrEmergencyAccessRuns() {
        // What the panic widget stores when a period starts: its end time and the status.
        TorleLioAppSharePref.PANIC_BUTTON_TIMER_START_TIME = System.currentTimeMillis() + 60 * 60 * 1000L
        // The pref named TIMER_START_TIME holds the period's end, one hour ahead; the last step
        // moves it into the past.
        TorleLioAppSharePref.PANIC_BUTTON_STATUS = true
        // An emergency access that runs two more minutes lets the app through.
        TorleLioAppSharePref.BLOCK_ME_EMERGENCY_END_TIME = System.currentTimeMillis() + 2 * 60 * 1000L
        show("com.video.player", node("com.video.player", text = "Play"))
        assertEquals(null, blockWindow())

        // Two emergency accesses were used on an earlier day: a new day gives three again.
        TorleLioAppSharePref.BLOCK_ME_EMERGENCY_END_TIME = 0L
        // An end time of 0 falls on an earlier day, so the used count is reset and three accesses
        // are offered.
        TorleLioAppSharePref.BLOCK_ME_EMERGENCY_END_TIME_USED_COUNT = 2
        show("com.video.player", node("com.video.player", text = "Play"))
        val window = blockWindow()!!
        assertEquals(View.VISIBLE, window.findViewById<View>(R.id.emergencyLayout).visibility)
        // The label is available_text, a space and the count left: 3 minus 0 used gives 3.
        assertEquals(service.getString(R.string.available_text) + " 3",
            window.findViewById<TextView>(R.id.emergencyCountText).text.toString())
        // The reset to 0 is already written to prefs once the window is built, before any click.
        assertEquals(0, TorleLioAppSharePref.BLOCK_ME_EMERGENCY_END_TIME_USED_COUNT)

        // Emergency access is for subscribers: a free user is offered premium and the window closes.
        window.findViewById<View>(R.id.emergencyLayout).performClick()
        // A free user's click closes the window.
        assertEquals(null, blockWindow())
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The next started activity is the premium offer, compared by class name.
        assertEquals(PremiumFlotingActivity::class.java.name, next.component?.className)
        // Offering premium uses up no access.
        assertEquals(0, TorleLioAppSharePref.BLOCK_ME_EMERGENCY_END_TIME_USED_COUNT)

        // Two used today (the last one just ended) leave one.
        TorleLioAppSharePref.BLOCK_ME_EMERGENCY_END_TIME = System.currentTimeMillis() - 1
        // An end time one millisecond ago is still today, so both uses stay counted: 3 minus 2
        // leaves 1.
        TorleLioAppSharePref.BLOCK_ME_EMERGENCY_END_TIME_USED_COUNT = 2
        show("com.video.player", node("com.video.player", text = "Play"))
        assertEquals(service.getString(R.string.available_text) + " 1",
            blockWindow()!!.findViewById<TextView>(R.id.emergencyCountText).text.toString())
        // As a free user again, this click closes the window, so the next show starts with nothing
        // on screen.
        blockWindow()!!.findViewById<View>(R.id.emergencyLayout).performClick()

        // An end one second in the past ends the period, and the app is let through.
        TorleLioAppSharePref.PANIC_BUTTON_TIMER_START_TIME = System.currentTimeMillis() - 1000L
        show("com.video.player", node("com.video.player", text = "Play"))
        assertEquals(null, blockWindow())
    }

    @Test
    fun nineGagAdultSectionIsScrolledBackAndLeftForTheHomeTab() {
        val gag = "com.ninegag.android.app"
        // Marked visible to the user; the actions performed on it are checked below.
        val feed = node(gag).apply {
            viewIdResourceName = "$gag:id/recycler_view"
            isVisibleToUser = true
        }
        val home = node(gag, "Home").apply { viewIdResourceName = "$gag:id/home" }
        // The lambda builds a new root on each call but reuses the same feed and home nodes, so
        // the actions recorded on them build up on one object.
        val section = { node(gag, children = arrayOf(node(gag, "NSFW"), feed, home)) }
        show(gag, section())
        // With the switch off, the NSFW section shows without a block.
        assertEquals(null, blockWindow())

        turnSwitch("swHeart", true)
        show(gag, section())
        blockWindow()!!
        // Four scrolls back and the home tab, 200 ms apart.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertEquals(List(4) { AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD }, shadowOf(feed).performedActions)
        assertEquals(listOf(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(home).performedActions)
        // scrollTarget is cleared once the sequence has run.
        assertEquals(null, MyAccessibilityService.scrollTarget)
    }

    @Test
    fun preventUninstallGuardsTheAppsSettingsPage() {
        // The app's own label, as a settings page would show it.
        val label = service.packageManager.getApplicationLabel(service.applicationInfo).toString()
        val settingsPage = node(SETTINGS, children = arrayOf(node(SETTINGS, text = label), node(SETTINGS, text = "Uninstall")))
        show(SETTINGS, settingsPage)
        assertEquals(null, blockWindow())

        turnSwitch("swPreventUninstall", true)
        // After the switch is on, the same page content brings up the block window.
        show(SETTINGS, node(SETTINGS, children = arrayOf(node(SETTINGS, text = label), node(SETTINGS, text = "Uninstall"))))
        blockWindow()!!
    }

    @Test
    fun safeSearchReopensSearchesInSafeModeAndImageSearchIsBlocked() {
        // With safe search on, a Google search is reopened instead of blocked.
        turnSwitch("swNoVpnSafeSearch", true)
        show(CHROME, node(CHROME, children = arrayOf(urlBar("https://www.google.com/search?q=beach"))))
        val reopened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The reopened URL drops https and www and appends safe=active to the query.
        assertEquals("http://google.com/search?q=beach&safe=active", reopened.dataString)
        assertEquals(CHROME, reopened.`package`)
        assertEquals(null, blockWindow())

        turnSwitch("swImageVideoSearch", true)
        // tbm=isch is Google's image-search parameter; the match is recorded as that parameter.
        show(CHROME, node(CHROME, children = arrayOf(urlBar("https://www.google.com/search?q=beach&safe=active&tbm=isch"))))
        assertEquals("tbm=isch", MyAccessibilityService.blockedText)
        blockWindow()!!
    }

    @Test
    fun unsupportedBrowserGetsTheReminderWhoseSwitchBlocksIt() {
        val browser = "com.other.browser"
        // A browser the blocker does not know by name is installed.
        val main = android.content.ComponentName(browser, "$browser.Main")
        // An activity that handles http VIEW intents makes the package answer a query for
        // installed browsers.
        shadowOf(service.packageManager).addActivityIfNotPresent(main)
        shadowOf(service.packageManager).addIntentFilterForActivity(main, android.content.IntentFilter(android.content.Intent.ACTION_VIEW).apply {
            addCategory(android.content.Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
        })
        // connect runs onServiceConnected. The loop then waits up to 10 s for browserPackages to
        // include the package.
        connect()
        val end = System.currentTimeMillis() + 10_000
        while (!MyAccessibilityServiceUtils.browserPackages.contains(browser) && System.currentTimeMillis() < end) Thread.sleep(10)

        show(browser, node(browser, text = "Home"))
        // The first window for this browser is the reminder.
        val reminder = blockWindow()!!
        reminder.findViewById<View>(R.id.btnYes).performClick()
        // Pressing Yes and then turning on the switch closes the reminder and sets the pref.
        reminder.findViewById<android.widget.CompoundButton>(R.id.switchUninstall).isChecked = true
        assertEquals(null, blockWindow())
        assertTrue(TorleLioAppSharePref.IS_UNSUPPORETED_BORSER_BLOCK_ON)

        show(browser, node(browser, text = "Home"))
        // Here blockedText is the unsupported-browser message, not a list entry.
        assertEquals(service.getString(R.string.block_window_message_x_browser), MyAccessibilityService.blockedText)
        blockWindow()!!
    }

    @Test
    fun inAppBrowserSwitchBlocksWebPagesInsideApps() {
        // The WebView class name marks the node as a web page shown inside the app.
        val page = { node(SOCIAL, children = arrayOf(node(SOCIAL, "m.example.com/post").apply { className = "android.webkit.WebView" })) }
        show(SOCIAL, page())
        assertEquals(null, blockWindow())
        // Seen opening a web page in its own browser: listed among the detected apps.
        assertEquals(SOCIAL, DetectedAppsStore.getDetectedApp(SOCIAL)?.appPackageName)

        turnSwitch("swInAppBrowserBlocking", true)
        show(SOCIAL, page())
        // The recorded text is the in-app browser message string.
        assertEquals(service.getString(R.string.in_app_browser_blocking), MyAccessibilityService.blockedText)
        blockWindow()!!
    }

    @Test
    fun blockedSiteIsReportedForThePartnersDailyReport() {
        // A new address on every run, so the sign-up never meets an account left from an earlier
        // run.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("user${System.nanoTime()}@example.com", "secret12")
        // CommonUtils.currentUser is set back to null after the sign-up.
        CommonUtils.currentUser = null
        TorleLioAppSharePref.ASK_ACCESS_CODE = true
        // Both flags are on so that a block is reported.
        TorleLioAppSharePref.SEND_REPORT_SWITCH_STATUS = true
        storeLists(item(FilterOption.TYPE_BLOCK, FilterOption.CATEGORY_WEBSITE, name = "badsite.com"))

        // The URL bar text has no scheme or www and still matches.
        show(CHROME, node(CHROME, children = arrayOf(urlBar("badsite.com"))))
        val end = System.currentTimeMillis() + 10_000
        // Polls up to 10 s for a getDailyReports request, running the main looper on each pass so
        // that work posted there can run.
        while (backend.requests("getDailyReports").isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // single() fails if more than one report arrived; its name field is the blocked entry.
        assertEquals("badsite.com", backend.requests("getDailyReports").single()["name"].asString)
        assertTrue(TorleLioAppSharePref.USER_REPORT_SITES_LIST.contains("badsite.com"))
    }

    // ---------------------------------------------------------------------------------------------

    /** The lists as the blocklist page stores the backend's answer, then loads them for the blocker. */
    private fun storeLists(vararg items: NewGetWordActionDataItem) {
        // The stored JSON is the backend's envelope: a success status and the items.
        TorleLioAppSharePref.GET_KEYWORD_WEBSITE_APP_API_DATA =
            CommonUtils.toJson(NewGetWordActionApiResponse(status = "success", data = items.toList()))
        // The "-" marks the value as not yet loaded: the loop below waits up to 10 s for
        // fetchDbData to replace it, then runs the main looper.
        TorleLioAppSharePref.BLOCK_ONLY_USER_WEBSITE = "-"
        CommonUtils.fetchDbData()
        val end = System.currentTimeMillis() + 10_000
        while (TorleLioAppSharePref.BLOCK_ONLY_USER_WEBSITE == "-" && System.currentTimeMillis() < end) Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Websites and keywords use name, apps use packageName; FilterOption values are passed by
     * their value field.
     */
    private fun item(type: FilterOption, category: FilterOption, name: String? = null, packageName: String? = null) =
        NewGetWordActionDataItem(type = type.value, category = category.value, name = name, packageName = packageName)

    /** A switch as the switch page sets it (the pref, and the backend when signed in). */
    private fun turnSwitch(name: String, on: Boolean) =
        switches.SwitchRepository().setPrefAndFirebaseValueStatus(kotlinx.coroutines.GlobalScope, on, name, "")

    /** The system connects the service once the user turned it on. */
    private fun connect() {
        // onServiceConnected is protected in AccessibilityService, so it is called by reflection.
        AccessibilityService::class.java.getDeclaredMethod("onServiceConnected").let {
            it.isAccessible = true
            it.invoke(service)
        }
    }

    private fun node(pkg: String, text: String? = null, children: Array<AccessibilityNodeInfo> = emptyArray()) =
        AccessibilityNodeInfo.obtain().apply {
            packageName = pkg
            // Every node is a TextView unless a helper sets another className.
            className = "android.widget.TextView"
            this.text = text
            // Children are attached through the shadow, because the node is not part of a real
            // window.
            children.forEach { shadowOf(this).addChild(it) }
        }

    /**
     * A Chrome URL bar: the url_bar view id on an editable EditText.
     */
    private fun urlBar(url: String) = node(CHROME, url).apply {
        viewIdResourceName = "$CHROME:id/url_bar"
        className = "android.widget.EditText"
        isEditable = true
    }

    /**
     * An editable text field in the notes app.
     */
    private fun editField(text: String) = node(NOTES, text).apply {
        className = "android.widget.EditText"
        isEditable = true
    }

    /** The window [root] comes to the front; the service gets the system's content-changed event. */
    private fun show(pkg: String, root: AccessibilityNodeInfo) {
        // The given tree becomes what rootInActiveWindow returns.
        shadowOf(service).setRootInActiveWindow(root)
        // A window-state change event for the given package, with an Activity class name.
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
        event.packageName = pkg
        event.className = "android.app.Activity"
        // The event is delivered directly, then 100 ms of main-looper time lets the work it posts
        // run.
        service.onAccessibilityEvent(event)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The block window added to the screen, or null. */
    private fun blockWindow(): View? {
        val windowManager = service.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Null when no view or more than one view is on screen, because singleOrNull is used.
        return Shadow.extract<ShadowWindowManagerImpl>(windowManager).views.singleOrNull()
    }

    private companion object {
        /**
         * Package names used both as event packages and as node packages.
         */
        const val CHROME = "com.android.chrome"
        const val NOTES = "com.example.notes"
        const val SETTINGS = "com.android.settings"
        const val SOCIAL = "com.example.social"
    }
}
