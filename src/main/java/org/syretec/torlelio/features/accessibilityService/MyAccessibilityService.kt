package org.syretec.torlelio.features.accessibilityService

import accessibility.MyAccessibilityServiceUtils
import database.blockedapps.DetectedAppsStore
import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import app.accessibility.flow.DispatchLambda
import app.accessibility.flow.RecyclerItemsClick
import app.accessibility.flow.panicButtonBlockingCoroutine
import app.accessibility.flow.showUninstallEvviRo
import androidx.core.content.ContextCompat
import app.blocker.config.FilterOption
import app.blocker.prompts.AppInstallReceiver
import app.blocker.prompts.CommonUtils
import app.evviro.EvviRoOverlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.features.accessibilityService.data.MyAccessibilityEvent
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionApiResponse
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import search.TextSearch
import torlelio.dailylimit.DailyLimitRepository
import torlelio.dailylimit.EvviRoLogic
import java.util.Locale

/**
 * The blocker. Every event is copied into a [MyAccessibilityEvent] and run through
 * [initReturnConditions], whose checks end in the block window (EvviRo) when the screen shows a
 * blocked app, website or keyword, or a settings screen that the prevent-uninstall switch guards.
 *
 * The lists come from the prefs that CommonUtils.fetchDbData and updateBlockKeywords write; they
 * are split once and kept until [emptyListOfSpecifiedContentViewReturns] drops them.
 */
class MyAccessibilityService : AccessibilityService() {

    companion object {
        /** The running service; null while it is not connected. */
        var instance: MyAccessibilityService? = null

        /** The event being handled now. */
        var currentEvent: MyAccessibilityEvent? = null

        /** The last event that got past both restricted-app checks. */
        var lastEvent: MyAccessibilityEvent? = null

        /** The 9GAG screen whose feed is being scrolled back; null while no scroll chain runs. */
        var scrollTarget: AccessibilityNodeInfo? = null

        /** The text that raised the block window now showing; EvviRoOverlay clears it on removal. */
        var blockedText: String = ""

        private const val NINE_GAG_PACKAGE = "com.ninegag.android.app"
        private const val YOUTUBE_PACKAGE = "com.google.android.youtube"
        private const val MAX_NODE_DEPTH = 40
        private const val MAX_NODE_COUNT = 2000

        /** The unsupported-browser reminder comes back after a day. */
        private const val REMINDER_INTERVAL = 24 * 60 * 60 * 1000L

        /** ACCESSIBILITY_TIME_STAMP is written at most this often while events arrive. */
        private const val TIME_STAMP_INTERVAL = 10 * 60 * 1000L

        /** Ends of the view ids of address bars and search boxes in browsers. */
        private val URL_BAR_IDS = arrayOf(
            ":id/url_bar", ":id/url_field", ":id/url", ":id/mozac_browser_toolbar_url_view",
            ":id/location_bar_edit_text", ":id/omnibarTextInput", ":id/address_bar_edit_text",
            ":id/addressbarEdit", ":id/search_box", ":id/googleapp_search_box", ":id/search_edit_frame",
            ":id/search_bar_text"
        )

        /** Parts of a search address that select the image or video results. */
        private val IMAGE_VIDEO_SEARCH_MARKS = arrayOf(
            "tbm=isch", "tbm=vid", "udm=2", "udm=7", "/images/search", "/videos/search",
            "/video/search", "ia=images", "ia=videos", "iax=images", "iax=videos",
            "images.search.yahoo", "video.search.yahoo"
        )

        /** Screen words that, next to the app's name, mark a page that can remove or stop it. */
        private val GUARD_WORDS = arrayOf(
            "uninstall", "force stop", "deactivate", "disable", "clear data", "clear storage",
            "turn off"
        )

        private val WEB_ADDRESS = Regex("^(https?://)?(www\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)*\\.[a-z]{2,}(/\\S*)?$")

        /** Lists split from the prefs, by name; each is built again on first use after a clear. */
        private val specifiedContentLists = HashMap<String, List<String>>()

        /**
         * Drops the cached keyword, website and app lists, so the next event reads them again
         * from the prefs that were just written.
         */
        fun emptyListOfSpecifiedContentViewReturns() {
            synchronized(specifiedContentLists) {
                specifiedContentLists.clear()
            }
        }

        private fun cachedList(name: String, build: () -> List<String>): List<String> {
            synchronized(specifiedContentLists) {
                return specifiedContentLists.getOrPut(name, build)
            }
        }

        /** Comma-separated prefs text to lower-case entries; blank entries are dropped. */
        private fun splitList(text: String): List<String> {
            return text.split(",")
                .map { it.trim().lowercase(Locale.ROOT) }
                .filter { it.isNotEmpty() }
        }
    }

    /** Package of the guarded settings screen found in this window; a new window clears it. */
    var isRestrictedApp: String = ""

    /** Package of the blocked app found in this window; a new window or a click clears it. */
    var isRestrictedAppSecond: String = ""

    /**
     * Events are handled on the main thread, where the overlay must be added; with the immediate
     * dispatcher an event is handled before onAccessibilityEvent returns unless a check suspends.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Since Android 8 a receiver declared in the manifest no longer gets PACKAGE_ADDED, so the
     * new-install blocker listens while this service runs.
     */
    private var appInstallReceiver: AppInstallReceiver? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val filter = IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply { addDataScheme("package") }
            appInstallReceiver = AppInstallReceiver().also {
                ContextCompat.registerReceiver(this, it, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            }
        }
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        instance = this
        TorleLioAppSharePref.ACCESSIBILITY_TIME_STAMP = System.currentTimeMillis()
        try {
            MyAccessibilityServiceUtils.getLauncherPackages()
            MyAccessibilityServiceUtils.prepareBrowserList()
            CommonUtils.refreshBrowserWhiteList(false)
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
        emptyListOfSpecifiedContentViewReturns()
        // The user was sent to the accessibility settings by the app to turn the service on;
        // bring them back to the app now that it is on.
        if (CommonUtils.isSyncing) {
            CommonUtils.isSyncing = false
            try {
                CommonUtils.navigateToStartScreenWithAppContext()
            } catch (e: Exception) {
                AppLogger.logError(e)
            }
        }
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        if (event == null) return
        val myEvent = MyAccessibilityEvent.from(event)
        currentEvent = myEvent
        val now = System.currentTimeMillis()
        if (now - TorleLioAppSharePref.ACCESSIBILITY_TIME_STAMP > TIME_STAMP_INTERVAL) {
            TorleLioAppSharePref.ACCESSIBILITY_TIME_STAMP = now
        }
        // An event that is not sealed by the system (or is already recycled) has no source.
        val node = try {
            event.source
        } catch (e: Exception) {
            null
        }
        serviceScope.launch {
            initReturnConditions(myEvent, this@MyAccessibilityService, node)
        }
    }

    override fun onInterrupt() {
    }

    override fun onUnbind(intent: Intent?): Boolean {
        if (instance === this) instance = null
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        serviceScope.cancel()
        appInstallReceiver?.let { unregisterReceiver(it) }
        appInstallReceiver = null
        if (instance === this) instance = null
        super.onDestroy()
    }

    /**
     * Nodes under [node] with this view id ("package:id/name"). The system lookup is tried first;
     * when it finds nothing the tree is walked, which also covers nodes that were not fetched
     * with view ids.
     */
    fun findNodesByViewId(node: AccessibilityNodeInfo?, viewId: String): List<AccessibilityNodeInfo>? {
        if (node == null) return null
        val found = try {
            node.findAccessibilityNodeInfosByViewId(viewId)
        } catch (e: Exception) {
            null
        }
        if (!found.isNullOrEmpty()) return found
        val nodes = ArrayList<AccessibilityNodeInfo>()
        visitNodes(node) {
            if (it.viewIdResourceName == viewId) nodes.add(it)
        }
        return nodes
    }

    // ---------------------------------------------------
    // CHECKS, in the order initReturnConditions runs them
    // ---------------------------------------------------

    /**
     * Uninstall and settings guard: while prevent uninstall (or the prevent-service switch) is on,
     * a settings, installer, store or launcher screen that names this app next to an uninstall,
     * stop or switch control, and the system's add-user and ultra-power-saving entries, get the
     * block window, whose back press leaves the screen.
     */
    suspend fun checkRestrictedApp(
        event: MyAccessibilityEvent,
        node: AccessibilityNodeInfo?,
        root: AccessibilityNodeInfo?
    ): Boolean {
        val screen = root ?: node ?: return false
        val screenPackage = screen.packageName?.toString() ?: event.packageName
        if (!TorleLioAppSharePref.BIND_ADMIN && !TorleLioAppSharePref.SS_PREVENT_SERVICE_SWITCH_ON) return false
        // The app itself sent the user to the accessibility settings to turn the service on.
        if (MyAccessibilityServiceUtils.prepared) return false
        // A screen of this window was found guarded already, so its texts are not read again.
        val guardedBefore = isRestrictedApp.isNotEmpty() && isRestrictedApp == screenPackage
        if (!guardedBefore) {
            if (!isGuardedPackage(screenPackage)) return false
            val texts = collectTexts(screen).map { it.lowercase(Locale.ROOT) }
            if (!isGuardedScreen(screenPackage, texts, screen)) return false
        }

        AppLogger.log("guarded screen ==>> $screenPackage")
        isRestrictedApp = screenPackage
        showEvviRoToBlockScreen(
            getString(R.string.toast_prevent_uninstall), screenPackage, "", emptyArray(), event, root, node
        )
        return true
    }

    /**
     * Blocked apps: an app on the block list or the new-install list, and during the panic-button
     * period every app that is not allowed, gets the block window.
     */
    suspend fun checkRestrictedAppSecond(
        currentPackage: String,
        event: MyAccessibilityEvent,
        node: AccessibilityNodeInfo?,
        root: AccessibilityNodeInfo?
    ): Boolean {
        if (MyAccessibilityServiceUtils.isSystemLauncher(currentPackage)) return false

        val blockedByPanic = isPanicButtonActive() && !isAllowedApp(currentPackage)
        // An app blocked earlier in this window is blocked again without reading the lists.
        val blockedByList = (isRestrictedAppSecond.isNotEmpty() && isRestrictedAppSecond == currentPackage) ||
                !TorleLioAppSharePref.DB_WHITE_LIST_APPS.contains(currentPackage) &&
                (TorleLioAppSharePref.BLOCK_LIST_APPS.contains(currentPackage) ||
                        TorleLioAppSharePref.BLOCK_LIST_NEW_INSTALL_APP.contains(currentPackage))
        if (!blockedByPanic && !blockedByList) return false

        isRestrictedAppSecond = currentPackage
        val customText = if (blockedByPanic) {
            // Keeps the widget's countdown running while the period lasts.
            serviceScope.launch(block = panicButtonBlockingCoroutine)
            // This text lets the block window offer the emergency access.
            getString(R.string.daily_limit_exceed_text)
        } else {
            CommonUtils.getAppLabel(currentPackage) ?: currentPackage
        }
        showEvviRoToBlockScreen(customText, currentPackage, "", emptyArray(), event, root, node)
        return true
    }

    /**
     * True when there is nothing to look at: an event type the checks ignore, an app that is
     * always allowed (launchers, keyboards, phone, messaging, system) or on the user's allow list,
     * or an event without any node or text.
     */
    fun checkEventState(
        currentPackage: String,
        event: MyAccessibilityEvent,
        node: AccessibilityNodeInfo?,
        root: AccessibilityNodeInfo?
    ): Boolean {
        when (event.eventType) {
            AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED,
            AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED,
            AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED,
            AccessibilityEvent.TYPE_VIEW_FOCUSED,
            AccessibilityEvent.TYPE_VIEW_CLICKED,
            AccessibilityEvent.TYPE_VIEW_LONG_CLICKED,
            AccessibilityEvent.TYPE_VIEW_SELECTED,
            AccessibilityEvent.TYPE_VIEW_SCROLLED -> Unit
            else -> return true
        }
        if (TorleLioAppSharePref.DB_WHITE_LIST_APPS.contains(currentPackage)) return true
        if (currentPackage != NINE_GAG_PACKAGE && CommonUtils.isWhitelistedPackage(this, currentPackage)) return true
        return root == null && node == null && event.text.isEmpty()
    }

    /**
     * Browsers and social apps (blockFlag): the address bar of a known browser is checked against
     * the blocked websites and keywords, the adult list, safe search and image/video search; a
     * social app's search boxes and titles are checked against the keywords.
     */
    suspend fun checkBlockFlag(
        blockFlag: Boolean,
        event: MyAccessibilityEvent,
        node: AccessibilityNodeInfo?,
        root: AccessibilityNodeInfo?
    ): Boolean {
        if (!blockFlag) return false
        val screen = root ?: node
        val screenPackage = screen?.packageName?.toString() ?: event.packageName
        if (MyAccessibilityServiceUtils.matchesAppGroup(2, screenPackage)) {
            var url = if (screen != null) findAddress(screen) else null
            // A typed address reaches the service as text-change events of the address bar.
            if (url.isNullOrEmpty() && event.eventType == AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED) {
                url = event.text
            }
            if (url.isNullOrEmpty()) return false
            return checkAddress(url, screenPackage, event, node, root)
        }
        return checkSocialApp(screenPackage, screen, event, node, root)
    }

    /**
     * 9GAG's adult sections, unsupported browsers and in-app browsers.
     */
    suspend fun checkRestrictedAppFlags(
        node: AccessibilityNodeInfo?,
        root: AccessibilityNodeInfo?,
        currentPackage: String,
        event: MyAccessibilityEvent,
        blockFlag: Boolean,
        isRestrictedApp1: Boolean,
        isRestrictedApp2: Boolean
    ): Boolean {
        if (currentPackage == NINE_GAG_PACKAGE) {
            return checkNineGag(currentPackage, event, node, root)
        }
        if (isRestrictedApp2) return false
        if (synchronized(MyAccessibilityServiceUtils.browserPackages) { MyAccessibilityServiceUtils.browserPackages.contains(currentPackage) }) {
            return checkUnsupportedBrowser(currentPackage, event, node, root)
        }
        return checkInAppBrowser(currentPackage, event, node, root)
    }

    /**
     * Keywords anywhere: the user's blocked keywords in the screen text of any app, and while the
     * adult switch is on, the adult keywords in typed text.
     */
    suspend fun finishRestrictedCheck(
        node: AccessibilityNodeInfo?,
        root: AccessibilityNodeInfo?,
        currentPackage: String,
        event: MyAccessibilityEvent,
        blockFlag: Boolean,
        isRestrictedApp1: Boolean,
        isRestrictedApp2: Boolean
    ): Boolean {
        val screen = root ?: node
        val screenText = normalizeForKeywords(
            event.text + " " + event.contentDescription + " " +
                    (if (screen != null) collectTexts(screen).joinToString(" ") else "")
        )
        val userWord = findBlockedWord(screenText, userBlockedKeywords())
        if (userWord != null) {
            showEvviRoToBlockScreen("", currentPackage, screenText, arrayOf(userWord), event, root, node)
            return true
        }
        if (!TorleLioAppSharePref.BLOCK_ADULT) return false
        val typedText = normalizeForKeywords(typedText(event, screen))
        val adultWord = findBlockedWord(typedText, adultKeywords()) ?: return false
        showEvviRoToBlockScreen("", currentPackage, typedText, arrayOf(adultWord), event, root, node)
        return true
    }

    /** Nothing matched this event. */
    fun clearBlockState() {
        blockedText = ""
    }

    /**
     * Shows the block window on the main thread unless one is up already. A free user outside
     * the first day uses up one of the day's block windows.
     */
    suspend fun showEvviRoToBlockScreen(
        customText: String,
        packageName: String,
        matchWord: String,
        matchesAllWords: Array<String?>,
        event: MyAccessibilityEvent,
        rootNode: AccessibilityNodeInfo?,
        node: AccessibilityNodeInfo?
    ) {
        if (CommonUtils.isPremium) return
        AppLogger.log("showEvviRoToBlockScreen ==>> $packageName ${matchesAllWords.joinToString()}")
        try {
            EvviRoLogic.resetDailyLimitIfNewDay()
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
        blockedText = matchesAllWords.firstOrNull { !it.isNullOrEmpty() } ?: customText
        withContext(Dispatchers.Main.immediate) {
            showEvviRoLambda(customText, packageName, matchWord, matchesAllWords, event, rootNode, node)
        }
        if (CommonUtils.isPremium) countFreeBlockWindow()
    }

    // ---------------------------------------------------
    // BROWSERS AND APPS
    // ---------------------------------------------------

    private suspend fun checkAddress(
        url: String,
        packageName: String,
        event: MyAccessibilityEvent,
        node: AccessibilityNodeInfo?,
        root: AccessibilityNodeInfo?
    ): Boolean {
        val lowerUrl = url.trim().lowercase(Locale.ROOT)
        val compactUrl = lowerUrl.replace(" ", "")
        val keywordText = normalizeForKeywords(lowerUrl)
        // Adult domains are stored without dots, so the address loses its symbols too.
        val symbolFreeUrl = Regex(MyAccessibilityServiceUtils.symbolCharsRegex).replace(lowerUrl, "")
            .replace(" ", "").replace(",", "")

        val websiteWord = findBlockedWord(compactUrl, userBlockedWebsites())
        if (websiteWord != null) {
            showEvviRoToBlockScreen("", packageName, compactUrl, arrayOf(websiteWord), event, root, node)
            return true
        }
        val keyword = findBlockedWord(keywordText, userBlockedKeywords())
        if (keyword != null) {
            showEvviRoToBlockScreen("", packageName, keywordText, arrayOf(keyword), event, root, node)
            return true
        }
        if (TorleLioAppSharePref.BLOCK_ADULT) {
            val adultWord = findBlockedWord(symbolFreeUrl, adultKeywords() + adultDomains())
            if (adultWord != null) {
                showEvviRoToBlockScreen("", packageName, symbolFreeUrl, arrayOf(adultWord), event, root, node)
                return true
            }
        }
        if (!isSearchAddress(compactUrl)) return false
        if (TorleLioAppSharePref.SS_PREVENT_IMAGE_VIDEO_SWITCH_ON) {
            val mark = IMAGE_VIDEO_SEARCH_MARKS.firstOrNull { compactUrl.contains(it) }
            if (mark != null) {
                showEvviRoToBlockScreen("", packageName, compactUrl, arrayOf(mark), event, root, node)
                return true
            }
        }
        if (TorleLioAppSharePref.IS_NO_VPN_SAFE_SEARCH_ON && !CommonUtils.isSafeSearchUrl(compactUrl)) {
            val safeUrl = safeSearchAddress(compactUrl) ?: return false
            AppLogger.log("safe search ==>> $safeUrl")
            CommonUtils.openUrlInBrowser(this, safeUrl, packageName, EvviRoOverlay.GoHomeAction)
            return true
        }
        return false
    }

    /** A search engine's result address: one of the known engines with a query in it. */
    private fun isSearchAddress(url: String): Boolean {
        return MyAccessibilityServiceUtils.searchEngineDomains.any { url.contains(it) } &&
                (url.contains("search") || url.contains("?q=") || url.contains("&q="))
    }

    /** The same search with the engine's safe-search setting; null for an unknown engine. */
    private fun safeSearchAddress(url: String): String? {
        fun withParameter(parameter: String) = if (url.contains("?")) "$url&$parameter" else "$url?$parameter"
        return when {
            url.contains("duckduckgo.") -> url.replaceFirst("duckduckgo.", "safe.duckduckgo.")
            url.contains("google.") -> withParameter("safe=active")
            url.contains("bing.") -> withParameter("adlt=strict")
            url.contains("yahoo.") -> withParameter("vm=r")
            url.contains("yandex") -> withParameter("family=yes")
            else -> null
        }
    }

    /**
     * YouTube's search box, channel and video titles, and any social app's edit fields are checked
     * against the user's keywords; with the adult switch on also against the adult keywords and
     * the social search words.
     */
    private suspend fun checkSocialApp(
        packageName: String,
        screen: AccessibilityNodeInfo?,
        event: MyAccessibilityEvent,
        node: AccessibilityNodeInfo?,
        root: AccessibilityNodeInfo?
    ): Boolean {
        val texts = ArrayList<String>()
        if (event.eventType == AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED) texts.add(event.text)
        if (screen != null) {
            if (packageName == YOUTUBE_PACKAGE) {
                val youtubeNodes = ArrayList<AccessibilityNodeInfo>()
                visitNodes(screen) { DispatchLambda(0, it, youtubeNodes).invoke() }
                youtubeNodes.forEach { youtubeNode -> youtubeNode.text?.let { texts.add(it.toString()) } }
            }
            visitNodes(screen) { editNode ->
                if (editNode.isEditable) editNode.text?.let { texts.add(it.toString()) }
            }
        }
        if (texts.isEmpty()) return false
        val searchText = normalizeForKeywords(texts.joinToString(" "))
        var words = userBlockedKeywords()
        if (TorleLioAppSharePref.BLOCK_ADULT) {
            words = words + adultKeywords() + MyAccessibilityServiceUtils.blockedKeywords
        }
        val word = findBlockedWord(searchText, words) ?: return false
        showEvviRoToBlockScreen("", packageName, searchText, arrayOf(word), event, root, node)
        return true
    }

    /**
     * 9GAG's adult sections (a title equal to one of the blocked section names): the block window
     * shows while the feed is scrolled back and the home tab is clicked.
     */
    private suspend fun checkNineGag(
        packageName: String,
        event: MyAccessibilityEvent,
        node: AccessibilityNodeInfo?,
        root: AccessibilityNodeInfo?
    ): Boolean {
        if (!TorleLioAppSharePref.BLOCK_ADULT) return false
        // A scroll-back chain is running already.
        if (scrollTarget != null) return true
        val screen = root ?: node ?: return false
        val sectionNames = MyAccessibilityServiceUtils.blockedKeywords
        val inAdultSection = collectTexts(screen).any { text ->
            val compact = text.lowercase(Locale.ROOT).replace(" ", "")
            sectionNames.any { it == compact }
        }
        if (!inAdultSection) return false
        scrollTarget = screen
        Handler(Looper.getMainLooper()).post(RecyclerItemsClick(this, screen) { scrollTarget = null })
        checkNineGangConditionLambda(packageName, event, root, node)
        return true
    }

    /**
     * A browser that the package manager lists but that is not known by name: blocked while the
     * unsupported-browser switch is on, otherwise the reminder panel offers the switch once a day.
     */
    private suspend fun checkUnsupportedBrowser(
        packageName: String,
        event: MyAccessibilityEvent,
        node: AccessibilityNodeInfo?,
        root: AccessibilityNodeInfo?
    ): Boolean {
        if (TorleLioAppSharePref.IS_UNSUPPORETED_BORSER_BLOCK_ON) {
            showEvviRoToBlockScreen(
                getString(R.string.block_window_message_x_browser), packageName, "", emptyArray(), event, root, node
            )
            return true
        }
        val lastShown = TorleLioAppSharePref.BLOCK_UNSUPPORTED_BROWSER_REMINDER_BW_SHOW_TIME
        if (System.currentTimeMillis() - lastShown < REMINDER_INTERVAL) return false
        return withContext(Dispatchers.Main.immediate) {
            showUninstallEvviRo(this@MyAccessibilityService)(this)
        }
    }

    /**
     * A web page inside a non-browser app (a WebView next to a web address): the app joins the
     * detected apps; the page is blocked for every app while the in-app-browser switch is on,
     * otherwise for the apps on the in-app-browser list.
     */
    private suspend fun checkInAppBrowser(
        packageName: String,
        event: MyAccessibilityEvent,
        node: AccessibilityNodeInfo?,
        root: AccessibilityNodeInfo?
    ): Boolean {
        val screen = root ?: node ?: return false
        var hasWebView = false
        var hasAddress = false
        visitNodes(screen) {
            if (it.className?.toString() == "android.webkit.WebView") hasWebView = true
            val text = it.text?.toString()?.trim()?.lowercase(Locale.ROOT)
            if (!text.isNullOrEmpty() && WEB_ADDRESS.matches(text)) hasAddress = true
        }
        if (!hasWebView || !hasAddress) return false
        if (DetectedAppsStore.getDetectedApp(packageName) == null) {
            DetectedAppsStore.addDetectedApp(packageName, CommonUtils.getAppLabel(packageName) ?: packageName)
        }
        if (!TorleLioAppSharePref.IN_APP_BROWSER_BLOCKING_SWITCH_STATUS &&
            !inAppBrowserApps().contains(packageName)
        ) return false
        showEvviRoToBlockScreen(
            getString(R.string.in_app_browser_blocking), packageName, "", emptyArray(), event, root, node
        )
        return true
    }

    // ---------------------------------------------------
    // HELPERS
    // ---------------------------------------------------

    /** The panic button was pressed and its end time is still ahead, outside an emergency access. */
    private fun isPanicButtonActive(): Boolean {
        val now = System.currentTimeMillis()
        return TorleLioAppSharePref.PANIC_BUTTON_STATUS &&
                TorleLioAppSharePref.PANIC_BUTTON_TIMER_START_TIME > now &&
                TorleLioAppSharePref.BLOCK_ME_EMERGENCY_END_TIME <= now
    }

    /** Apps that stay usable during the panic-button period. */
    private fun isAllowedApp(packageName: String): Boolean {
        return TorleLioAppSharePref.DB_WHITE_LIST_APPS.contains(packageName) ||
                TorleLioAppSharePref.DEFAULT_WHITE_LIST_APPS.contains(packageName) ||
                CommonUtils.isWhitelistedPackage(this, packageName)
    }

    private fun isGuardedPackage(packageName: String): Boolean {
        return packageName.contains("settings") || packageName.contains("packageinstaller") ||
                packageName == "com.android.vending" || packageName == "com.android.systemui" ||
                MyAccessibilityServiceUtils.isSystemLauncher(packageName) ||
                MyAccessibilityServiceUtils.getLauncherPackages().contains(packageName)
    }

    /** [texts] are the screen's texts in lower case. */
    private fun isGuardedScreen(packageName: String, texts: List<String>, screen: AccessibilityNodeInfo): Boolean {
        val label = (CommonUtils.getAppLabel(this.packageName) ?: CommonUtils.appName).lowercase(Locale.ROOT)
        // The uninstall dialog names the app.
        if (packageName.contains("packageinstaller")) return texts.any { it.contains(label) }
        if (TorleLioAppSharePref.BIND_ADMIN) {
            val compactTexts = texts.map { it.replace(" ", "") }
            val addUserLabel = MyAccessibilityServiceUtils.getAddUserLabel().lowercase(Locale.ROOT)
            val addUser = MyAccessibilityServiceUtils.getAddUserNames().map { it.lowercase(Locale.ROOT) }
            val ultraSaver = MyAccessibilityServiceUtils.getUltraSaverNames().map { it.lowercase(Locale.ROOT) }
            if (compactTexts.any { text -> addUser.any { it == text } }) return true
            if (addUserLabel.isNotEmpty() && texts.any { it == addUserLabel }) return true
            if (compactTexts.any { text -> ultraSaver.any { text.contains(it) } }) return true
        }
        // The notification shade shows the app's name and switch tiles without being one of its pages.
        if (packageName == "com.android.systemui") return false
        if (texts.none { it == label }) return false
        val guardWords = GUARD_WORDS.toList() + listOf(
            MyAccessibilityServiceUtils.getAutostartLabel().lowercase(Locale.ROOT),
            MyAccessibilityServiceUtils.getCloseAppLabel().lowercase(Locale.ROOT)
        ).filter { it.isNotEmpty() }
        if (texts.any { text -> guardWords.any { text.contains(it) } }) return true
        // A switch next to the app's name in settings: its accessibility, device-admin or
        // permission toggle.
        if (!packageName.contains("settings")) return false
        var hasSwitch = false
        visitNodes(screen) {
            if (it.className?.toString()?.contains("Switch") == true) hasSwitch = true
        }
        return hasSwitch
    }

    /** The text of the first address bar or search box found in a browser window. */
    private fun findAddress(screen: AccessibilityNodeInfo): String? {
        var address: String? = null
        visitNodes(screen) {
            if (address == null) {
                val viewId = it.viewIdResourceName
                val text = it.text?.toString()
                if (viewId != null && !text.isNullOrBlank() && URL_BAR_IDS.any { id -> viewId.endsWith(id) }) {
                    address = text
                }
            }
        }
        return address
    }

    /** What the user typed: the text of a text-change event and of the screen's edit fields. */
    private fun typedText(event: MyAccessibilityEvent, screen: AccessibilityNodeInfo?): String {
        val texts = ArrayList<String>()
        if (event.eventType == AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED) texts.add(event.text)
        if (screen != null) {
            visitNodes(screen) { if (it.isEditable) it.text?.let { text -> texts.add(text.toString()) } }
        }
        return texts.joinToString(" ")
    }

    /** Text and content descriptions of the node and everything under it. */
    private fun collectTexts(screen: AccessibilityNodeInfo): List<String> {
        val texts = ArrayList<String>()
        visitNodes(screen) {
            it.text?.let { text -> if (text.isNotBlank()) texts.add(text.toString()) }
            it.contentDescription?.let { text -> if (text.isNotBlank()) texts.add(text.toString()) }
        }
        return texts
    }

    /**
     * Depth-first over the node and its children, at most [MAX_NODE_DEPTH] levels deep and
     * [MAX_NODE_COUNT] nodes in all; a child that cannot be read is skipped.
     */
    private fun visitNodes(node: AccessibilityNodeInfo, visitor: (AccessibilityNodeInfo) -> Unit) {
        var count = 0
        fun visit(current: AccessibilityNodeInfo, depth: Int) {
            if (depth > MAX_NODE_DEPTH || count >= MAX_NODE_COUNT) return
            count++
            visitor(current)
            for (i in 0 until current.childCount) {
                val child = try {
                    current.getChild(i)
                } catch (e: Exception) {
                    null
                } ?: continue
                visit(child, depth + 1)
            }
        }
        visit(node, 0)
    }

    /**
     * Lower case without the symbols, line breaks, '+' and '-' that the stored keywords lost; spaces
     * go too except in Spanish and Portuguese, the same rule CommonUtils.fetchDbData applies.
     */
    private fun normalizeForKeywords(text: String): String {
        return Regex(MyAccessibilityServiceUtils.strippedCharsRegex)
            .replace(text.lowercase(Locale.ROOT), "")
            .replace("\n", "").replace("+", "").replace("-", "")
    }

    /**
     * The first listed word found in the text once the allowed phrases are cut out of it, so
     * "quitporn" does not count as "porn"; null when none is found.
     */
    private fun findBlockedWord(text: String, words: List<String>): String? {
        if (text.isEmpty() || words.isEmpty()) return null
        var checkedText = text
        for (allowed in whiteListWords()) {
            checkedText = checkedText.replace(allowed, "|")
        }
        val index = TextSearch.findFirstIndex(checkedText, *words.toTypedArray())
        if (index == -1) return null
        return words.filter { it.isNotEmpty() && checkedText.startsWith(it, index) }.maxByOrNull { it.length }
    }

    private fun userBlockedKeywords(): List<String> =
        cachedList("userKeywords") { splitList(TorleLioAppSharePref.BLOCK_ONLY_USER_KEYWORD) }

    private fun userBlockedWebsites(): List<String> =
        cachedList("userWebsites") { splitList(TorleLioAppSharePref.BLOCK_ONLY_USER_WEBSITE) }

    private fun whiteListWords(): List<String> =
        cachedList("whiteList") { splitList(TorleLioAppSharePref.WHITE_LIST_KEYWORD_WEBSITE) }

    /** "porn" and the adult keywords ("<english> ,<other language>") that updateBlockKeywords stores. */
    private fun adultKeywords(): List<String> =
        cachedList("adultKeywords") { (listOf("porn") + splitList(TorleLioAppSharePref.BLOCK_FB_KEYWORD)).distinct() }

    private fun adultDomains(): List<String> =
        cachedList("adultDomains") { splitList(TorleLioAppSharePref.BLOCK_FB_KEYWORD_DOMAINS) }

    /** Packages of the apps on the in-app-browser list of the stored word actions. */
    private fun inAppBrowserApps(): List<String> = cachedList("inAppBrowserApps") {
        try {
            val data = CommonUtils.fromJson(
                NewGetWordActionApiResponse::class.java, TorleLioAppSharePref.GET_KEYWORD_WEBSITE_APP_API_DATA
            )
            data?.data?.filter {
                it?.type == FilterOption.TYPE_IN_APP_BROWSER.value && it.category == FilterOption.CATEGORY_APP.value
            }?.mapNotNull { it?.packageName } ?: emptyList()
        } catch (e: Exception) {
            AppLogger.logError(e)
            emptyList()
        }
    }

    /** A free user outside the first day has five full block windows a day. */
    private fun countFreeBlockWindow() {
        try {
            if (EvviRoLogic.isSubscriptionActive() || EvviRoLogic.isWithinTrialWindow()) return
            val data = DailyLimitRepository.getDailyBlockScreenLimitData()
            if (data.evviRoDailyLimit > 0) {
                data.evviRoDailyLimit -= 1
                TorleLioAppSharePref.BLOCK_WINDOW_DAILY_LIMIT_DATA = CommonUtils.toJson(data)
            }
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }
}
