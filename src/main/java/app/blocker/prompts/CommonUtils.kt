/*
 * Gathers the app's shared helpers in one singleton: package and setting queries through
 * PackageManager, cached Firebase auth state, start-screen routing, analytics calls, and text,
 * date and view formatting. Several helpers lazily fill package sets (browserPackages,
 * messagingPackages, inputMethodPackages) that live as long as the process. fetchDbData is the
 * main data path: it parses the stored keyword, website and app JSON into prefix-coded TorleLio
 * entries and sorts them into preference sets and comma-joined strings. It then calls
 * updateBlockKeywords and refreshBrowserWhiteList and empties the accessibility service's view
 * cache, while getCurrentUser caches the signed-in user until clearFirebaseCache resets it.
 */
package app.blocker.prompts

import android.appwidget.AppWidgetProvider
import android.appwidget.AppWidgetManager
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import accessibility.MyAccessibilityServiceUtils
import app.analytics.AnalyticsLogger
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.Settings
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Base64
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.text.HtmlCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import switches.SwitchRepository
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.card.MaterialCardView
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import app.blocker.config.FilterOption
import java.io.File
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.AppLogger
import logging.AppLogger.tree
import app.blocker.model.AppInfo
import app.blocker.model.PremiumFetureModel
import app.purchase.allPremiumBenefitsList
import org.syretec.torlelio.model.TorleLioBenefitsSection
import identifier.GlobalActivityOpenIdentifier
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.database.BlockWordWebApp.TorleLio
import org.syretec.torlelio.features.accessibilityService.MyAccessibilityService
import org.syretec.torlelio.features.globalActivityToOpen.GlobalActivityToOpenFromAnywhere
import org.syretec.torlelio.features.mainActivityPage.MainActivity
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionApiResponse
import org.syretec.torlelio.features.permissions.AccessibilityPermissionActivity
import org.syretec.torlelio.features.permissions.MiAllPermissionRequiredActivity
import org.syretec.torlelio.features.signInSignUpPage.SignInSignUpWhileAppStartActivity
import org.syretec.torlelio.features.vpnService.vpnServices.MyVpnService
import org.syretec.torlelio.model.TorleLioUserDataObj
import org.syretec.torlelio.model.SetUserInformationParam
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.syretec.torlelio.widgets.SolmeDexAppWidget
import org.syretec.torlelio.worker.EmailWorker
import org.koin.core.component.inject
import appcontext.AppContextProvider
import splitties.bundle.putExtras
import org.joda.time.DateTime
import org.joda.time.Interval
import app.callbacks.ToastHelper
import userinfo.UserInfoRepository

/**
 * Shared callback for a Boolean result that is ignored.
 */
object SubscriptionResultCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit // Callback Nothing
}

/**
 * Resolves a CoroutineScope from Koin on each call, using CommonUtils as the Koin component, so
 * the scope is looked up when invoked rather than when this object is built.
 */
class ScopeResolver(commonUtils: CommonUtils) : () -> CoroutineScope {
    private val owner: KoinComponent = commonUtils

    override fun invoke(): CoroutineScope {
        // Retrieve the CoroutineScope from the DI context.
        return owner.get()
    }
}

object CommonUtils : KoinComponent {
    var isBlockerActive = false
    var isSyncing = false
    var isPremium = false
    var isDataLoaded = false
    /**
     * Filled by getFirebaseAuth and set back to null by clearFirebaseCache.
     */
    @JvmField public var firebaseAuth: FirebaseAuth? = null
    /**
     * Set by getCurrentUser and onSignInSuccess; while it is non-null, getCurrentUser does not ask
     * FirebaseAuth again.
     */
    @JvmField public var currentUser: FirebaseUser? = null
    /**
     * Injected by Koin on first use; fetchDbData launches its work in this scope.
     */
    private val scope by inject<CoroutineScope>()
    var appTitle = BlockerApplication.appContext.resources.getString(R.string.logo_title)

    init {
        Charset.forName("ISO-8859-1")
        Charset.forName("UTF-8")
    }

    val appName = BlockerApplication.appContext.resources.getString(R.string.torlelio)
    val googleDomain = "google.com"
    /**
     * Filled by addBrowserPackagesFor with mail, SMS, contact-pick and dial handlers, leaving out
     * any package whose name contains "browser".
     */
    val browserPackages = HashSet<String>()
    /**
     * Filled on the first isWhitelistedPackage call that needs it, with SMS, contact-pick and dial
     * handlers; nothing in this object empties it.
     */
    val messagingPackages = HashSet<String>()
    /**
     * Filled on the first isWhitelistedPackage call with the enabled input methods; nothing in
     * this object empties it.
     */
    val inputMethodPackages = HashSet<String>()
    /**
     * While true, navigateToStartScreen lets known users past onboarding only once ONE_TIME_STATUS
     * is set.
     */
    var isOneTimeCheckEnabled = true
    /** Set when the go-to-settings screen is destroyed. */
    var isActivityDestroyed = false
    /**
     * The first read that finds no token writes a placeholder into preferences, so that
     * placeholder is stored and returned until MY_FCM_TOKEN is replaced elsewhere.
     */
    val fcmToken : String
        get() {
            if (TorleLioAppSharePref.MY_FCM_TOKEN.isEmpty()) {
                TorleLioAppSharePref.MY_FCM_TOKEN = "considerAsDummyToken"
            }

            return TorleLioAppSharePref.MY_FCM_TOKEN
        }

    /**
     * Label of the app that handles an http view by default, with the Amplitude default_browser
     * property set to its package. Having no handler, or any failure, leaves the name empty.
     */
    fun getDefaultBrowserName(context: Context): String {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        val resolveInfo = context.packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
        var browserName = ""
        if (resolveInfo != null) {
            val packageName = resolveInfo.activityInfo.packageName
            val packageManager = context.packageManager
            try {
                browserName = packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                ) as String
                Amplitude.getInstance().identify(Identify().set("default_browser", packageName))
            } catch (e: Exception) {
                tree.logError(e)
            }
        }
        return browserName
    }

    /**
     * Builds sign-in options that request an ID token for the default_web_client_id resource, plus
     * email and profile.
     */
    fun createGoogleSignInClient(context: Context): GoogleSignInClient {
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .requestEmail()
                .requestProfile()
                .build()

        return GoogleSignIn.getClient(context, gso)
    }

    /** Packages of the enabled keyboards, without the Google search app. */
    fun getEnabledKeyboardPackages(): ArrayList<String> {
        val keyboardPackages = ArrayList<String>()
        try {
            val inputMethodManager =
                BlockerApplication.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            for (inputMethod in inputMethodManager.enabledInputMethodList) {
                if (inputMethod.packageName != "com.google.android.googlequicksearchbox") {
                    keyboardPackages.add(inputMethod.packageName)
                }
            }
        } catch (e: Exception) {
            tree.logError(e)
        }
        return keyboardPackages
    }

    /**
     * Works only when browserPackages is empty or a clear is requested; otherwise the call does
     * nothing. Handlers for mail, SMS, contact pick and dial are merged into browserPackages, two
     * fixed packages are removed, and DEFAULT_WHITE_LIST_APPS is replaced with the result.
     */
    fun refreshBrowserWhiteList(clearPreviousWhiteList: Boolean) {
        if (browserPackages.isEmpty() || clearPreviousWhiteList) {
            if (clearPreviousWhiteList) {
                browserPackages.clear()
            }
            addBrowserPackagesFor(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))
            addBrowserPackagesFor(Intent(Intent.ACTION_VIEW, Uri.parse("sms:")))
            addBrowserPackagesFor(
                Intent(
                    Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI
                )
            )
            addBrowserPackagesFor(Intent(Intent.ACTION_DIAL, Uri.parse("tel:")))
            try {
                // Cleared first so DEFAULT_WHITE_LIST_APPS ends up matching browserPackages
                // exactly, minus the two removed packages.
                TorleLioAppSharePref.DEFAULT_WHITE_LIST_APPS.clear()
                browserPackages.remove("com.facebook.orca")
                browserPackages.remove("com.kakao.talk")
                TorleLioAppSharePref.DEFAULT_WHITE_LIST_APPS.addAll(browserPackages)
            } catch (e: Exception) {
                tree.logError(e)
            }
        }
    }

    /**
     * Adds every activity package that can handle the intent, skipping any whose name contains
     * "browser" in any letter case.
     */
    fun addBrowserPackagesFor(intent: Intent) {
        val resolveInfo = BlockerApplication.appContext.packageManager.queryIntentActivities(intent, 0)
        for (info in resolveInfo) {
            if (info.activityInfo.packageName.contains("browser", true)) {
                continue
            }
            browserPackages.add(info.activityInfo.packageName)
        }
    }

    /**
     * Formats in the default time zone as day, short month name and four-digit year.
     */
    fun formatDate(timestamp: Long): String {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = timestamp
        return DateFormat.format("dd MMM yyyy", calendar).toString()
    }

    /**
     * Returns the default handler for an https view when it passes matchesAppGroup(2, ...), else
     * an empty string. A resolved handler that fails the test is not replaced. Only when nothing
     * resolves and the stored maker name equals the one checked does the method scan every view
     * handler that also has a MAIN activity; the last one passing the test wins and is sent to
     * Amplitude.
     */
    fun getDefaultBrowserPackage(context: Context): String {
        var browserPackage = ""
        val browserIntent = Intent(
            Intent.ACTION_VIEW, Uri.parse("https://www.google.com")
        )
        val resolveInfo =
            context.packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
        if (resolveInfo != null) {
            val packageName = resolveInfo.activityInfo.packageName
            if (MyAccessibilityServiceUtils.matchesAppGroup(2, packageName)) {
                browserPackage = packageName
            }
        } else if (TorleLioAppSharePref.MOBILE_COMPANY_NAME.equals("huawei", true)) {
            val browserIntentHuawei = Intent("android.intent.action.VIEW")
            browserIntentHuawei.setData(Uri.parse("https://www.google.com"))
            val packages = ArrayList<String>()
            // An intent with only ACTION_MAIN, used to list the packages that expose a main
            // activity.
            val packageManager = Intent("android.intent.action.MAIN")
            for (info in BlockerApplication.appContext.packageManager.queryIntentActivities(packageManager, 0)) {
                packages.add(info.activityInfo.packageName)
            }
            for (info in  BlockerApplication.appContext.packageManager.queryIntentActivities(browserIntentHuawei, 0)) {
                if (packages.contains(info.activityInfo.packageName)) {
                    val packageName = info.activityInfo.packageName
                    if (MyAccessibilityServiceUtils.matchesAppGroup(2, packageName)) {
                        Amplitude.getInstance().identify(Identify().set("default_browser", packageName))
                        browserPackage = packageName
                    }
                }
            }
        }
        return browserPackage
    }

    /**
     * Failures while setting the orientation are logged, and the activity keeps its current
     * orientation.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun lockPortraitOrientation(activity: Activity) {
        try {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: RuntimeException) {
            tree.logError(e)
        } catch (e: Exception) {
            tree.logError(e)
        }
    }

    /**
     * Takes the text after youtu.be/, watch?v=, /videos/ or embed/, up to the first #, & or ?. For
     * example ".../watch?v=abc123&t=5" gives "abc123", while null, empty or non-matching input
     * gives the literal "error".
     */
    fun extractYoutubeVideoId(url: String?): String {
        val pattern = Pattern.compile("(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*")
        var videoId = "error"
        if (url == null || url.isEmpty()) {
            return videoId
        }
        val matcher = pattern.matcher(url)
        if (matcher.find()) {
            videoId = matcher.group()
        }
        return videoId
    }

    /**
     * Checks whether this app's MyAccessibilityService is listed in the secure setting of enabled
     * services. Each entry of that colon-separated list is compared, ignoring case, with
     * "package/canonical class name".
     */
    fun isAccessibilityServiceEnabled(): Boolean {
        var accessibilityEnabled = 0
        var serviceString = ""
        try {
            serviceString =
                BlockerApplication.appContext.packageName + "/" + MyAccessibilityService::class.java.canonicalName
        } catch (e: Exception) {
            tree.logError(e)
        }
        try {
            accessibilityEnabled =
                Settings.Secure.getInt(
                    BlockerApplication.appContext.contentResolver,
                    "accessibility_enabled"
                )
        } catch (e: Exception) {
            tree.logError(e)
            // If the master flag cannot be read it is assumed on, so the service list still
            // decides.
            accessibilityEnabled = 1
        }
        val mStringColonSplitter = TextUtils.SimpleStringSplitter(':')
        if (accessibilityEnabled == 1) {
            try {
                val settingValue = Settings.Secure.getString(
                    BlockerApplication.appContext.contentResolver,
                    "enabled_accessibility_services"
                )
                if (settingValue != null) {
                    mStringColonSplitter.setString(settingValue)
                    while (mStringColonSplitter.hasNext()) {
                        if (mStringColonSplitter.next().equals(serviceString, true)) {
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
                tree.logError(e)
            }
        }
        return false
    }

    /**
     * Looks for MyVpnService among the services ActivityManager reports as running, matching by
     * class name; any failure gives false.
     */
    fun isVpnServiceRunning(context: Context): Boolean {
        try {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (MyVpnService::class.java.name == service.service.className) {
                    return true
                }
            }
        } catch (e: Exception) {
            tree.logError(e)
        }
        return false
    }

    /**
     * Decides whether a package is exempt. Exempt packages are input methods, SMS, contact and
     * dial handlers, launchers, a fixed set of system packages, settings packages and this app
     * itself. The input-method and messaging caches are filled only when empty, so apps installed
     * later are not added to them.
     */
    fun isWhitelistedPackage(context: Context, packageName: String): Boolean {
        var isWhitelisted: Boolean
        if (inputMethodPackages.isEmpty()) {
            for (inputMethod in (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).enabledInputMethodList) {
                inputMethodPackages.add(inputMethod.packageName)
            }
        }
        if (inputMethodPackages.contains(packageName)) {
            isWhitelisted = true
        } else {
            if (messagingPackages.isEmpty()) {
                for (info in context.packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("sms:")), 0)) {
                    messagingPackages.add(info.activityInfo.packageName)
                }
                for (info in context.packageManager.queryIntentActivities(
                    Intent(
                        Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI
                    ), 0
                )) {
                    messagingPackages.add(info.activityInfo.packageName)
                }
                for (info in context.packageManager.queryIntentActivities(Intent(Intent.ACTION_DIAL, Uri.parse("tel:")), 0)) {
                    messagingPackages.add(info.activityInfo.packageName)
                }
            }

            // Name checks are case-sensitive; the maker substring test exempts any package
            // containing it unless the name also contains "email".
            if (messagingPackages.contains(packageName)
                    || MyAccessibilityServiceUtils.getLauncherPackages().contains(packageName)
                    || packageName == "com.android.systemui" || packageName == "com.android.incallui" || packageName == "android" || packageName == "com.android.dialer" || packageName == "com.android.contacts" || packageName == "com.google.android.gms" || packageName == "com.android.messaging" || packageName == "com.google.android.packageinstaller" || packageName == "com.sec.android.easyonehand" || packageName == "com.android.vending" || (packageName.contains("samsung", false) && !packageName.contains("email", false)) || packageName.contains(
                    "com.android.settings",
                    false
                ) || MyAccessibilityServiceUtils.isSystemLauncher(packageName) || packageName == context.packageName
            ) {
                isWhitelisted = true
            } else {
                isWhitelisted = false
            }
        }
        // This package is not exempt even if an earlier rule matched it.
        if (packageName == "com.samsung.android.app.spage") {
            isWhitelisted = false
        }
        // The search app is not exempt here, even when it is an enabled input method that passed
        // the first check.
        return if (packageName == "com.google.android.googlequicksearchbox") {
            false
        } else {
            isWhitelisted
        }
    }

    /**
     * True when the URL carries a recognised search engine's strict-mode marker: safe=active on a
     * google search, adlt=strict on bing, vm=r on yahoo, family=yes on yandex, or the safe
     * duckduckgo host. Matching is by case-sensitive substring, so ".../search?q=x&safe=active"
     * passes and the same URL with safe=off does not.
     */
    fun isSafeSearchUrl(rawUrl: String): Boolean {
        val url = rawUrl

        if (url.contains("google", false) && url.contains("search", false) && (url.contains("&safe=active", false) || url.contains("?safe=active", false))) {
            return true
        }

        if (url.contains("safe.duckduckgo.com", false)) {
            return true
        }

        if (url.contains("bing.com", false) && url.contains("search", false) && (url.contains("&adlt=strict", false) || url.contains("?adlt=strict", false))) {
            return true
        }

        if (url.contains("yahoo.com", false) && url.contains("search", false) && (url.contains("&vm=r", false) || url.contains("?vm=r", false))) {
            return true
        }

        if (url.contains("yandex", false) && url.contains("search", false) && (url.contains("&family=yes", false) || url.contains("?family=yes", false))) {
            return true
        }
        return false
    }

    /**
     * Null and empty input fail before the platform email pattern is applied, and the whole text
     * must match that pattern.
     */
    fun isValidEmail(emailId: CharSequence?): Boolean {
        return emailId != null && emailId.isNotEmpty() && !TextUtils.isEmpty(emailId) && Patterns.EMAIL_ADDRESS.matcher(emailId)
            .matches()
    }

    fun openUrlInBrowser(context: Context, site: String?, defaultBrowser: String?, failToOpenCallBack: () -> Unit) {
        val posTemp: String?
        posTemp = site?.replace("^(http://www\\.|https://www\\.|http://|https://|www\\.)".toRegex(), "")

        var url = posTemp
        // Null or empty text after stripping opens google.com.
        if (posTemp.isNullOrEmpty()) {
            url = "google.com"
        }
        try {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse("http://$url"))
            i.putExtra("com.android.browser.application_id", defaultBrowser)
            i.putExtra("create_new_tab", false)
            i.putExtra("new_window", false)
            i.putExtra("skip_tab_queue", false)
            i.setPackage(defaultBrowser) /**For Package*/
            i.addCategory(Intent.CATEGORY_BROWSABLE) /**For Package*/
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The first attempt asks for a browsable activity in that package.
            context.startActivity(i)
        } catch (e: Exception) {
            // The retry drops the BROWSABLE category and sets skip_tab_queue; failToOpenCallBack
            // runs only if this also fails.
            try {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse("http://$url"))
                i.putExtra("com.android.browser.application_id", defaultBrowser)
                i.putExtra("create_new_tab", false)
                i.putExtra("new_window", false)
                i.putExtra("skip_tab_queue", true)
                i.setPackage(defaultBrowser) /**For Package*/
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(i)
            } catch (e1: Exception) {
                failToOpenCallBack.invoke()
                e1.printStackTrace()
            }
            tree.logError(e)
        }
    }

    /**
     * Turns the first two characters into regional indicator symbols by offsetting each from 'A':
     * "US" gives U+1F1FA and U+1F1F8. Other characters give unrelated code points rather than an
     * error, while text shorter than two characters throws and returns the fixed fallback glyph.
     */
    fun countryCodeToFlagEmoji(countryCode: String): String {
        return try {
            val firstChar: String = Character.toChars(
                Character.codePointAt(
                    countryCode,
                    0
                ) - 0x41 + 0x1F1E6
            ).concatToString()
            val secondChar: String = Character.toChars(
                Character.codePointAt(
                    countryCode,
                    1
                ) - 0x41 + 0x1F1E6
            ).concatToString()
            firstChar + secondChar
        } catch (e: Exception) {
            tree.logError(e)
            "\uD83C\uDF0E"
        }
    }

    fun openPlayStoreApp(context: Context, packageName: String) {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (exception: ActivityNotFoundException) {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            } catch (exception2: Exception) {
                ToastHelper.makeText(R.string.we_couldn_t_open_play_store, context, Toast.LENGTH_SHORT).show()
                tree.logError(exception2)
            }
        }
    }

    /**
     * Trims and drops newlines. Spaces are kept for the two languages isSpanishOrPortuguese checks
     * and removed otherwise, so " foo bar\n" becomes "foo bar" or "foobar", the same space rule
     * fetchDbData uses for keywords.
     */
    fun normalizeText(text: String): String {
        return if (MyAccessibilityServiceUtils.isSpanishOrPortuguese()) {
            text.trim().replace("\n", "")
        }
        else{
            text.trim().replace(" ", "").replace("\n", "")
        }
    }

    /**
     * Unlike normalizeText, this always removes spaces, whatever the language.
     */
    fun normalizeEmail(email: String): String {
        return email.trim().replace(" ", "").replace("\n", "")
    }

    /**
     * Users with a uid or a finished quiz go to the setup screens, but only while the
     * one-time check is off or ONE_TIME_STATUS is set. Everyone else goes to onboarding.
     */
    public fun navigateToStartScreen(context: Context) {
        val user = getCurrentUser()
        if (((user?.uid != null && user.uid.toString()
                .isNotEmpty()) || TorleLioAppSharePref.IS_QUIZ_COMPLETED)
            && (!isOneTimeCheckEnabled || TorleLioAppSharePref.ONE_TIME_STATUS)
        ) {
            // ONE_TIME_STATUS can be false here only when isOneTimeCheckEnabled is false; the user
            // then goes to the sign-in screen.
            if (!TorleLioAppSharePref.ONE_TIME_STATUS) {
                val new_start_point = Intent(context, SignInSignUpWhileAppStartActivity::class.java)
                // Starting an activity from an Application context needs NEW_TASK, and CLEAR_TASK
                // also drops any existing task stack; activity contexts open the screen on their
                // own stack.
                if (context is Application) {
                    new_start_point.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                }
                context.startActivity(new_start_point)
                return
            } else if (TorleLioAppSharePref.MOBILE_COMPANY_NAME.equals("xiaomi", true)) {
                // Applies only when the stored maker name equals the one checked and overlay
                // permission is missing; the system UI version is then read by reflection.
                if (!Settings.canDrawOverlays(BlockerApplication.appContext)) {
                    var version = ""
                    try {
                        val c = Class.forName("android.os.SystemProperties")
                        val get = c.getMethod("get", String::class.java)

                        version = get.invoke(c, "ro.miui.ui.version.code") as String
                    } catch (error: ClassNotFoundException) {
                        tree.logError(error)
                    } catch (error: NoSuchMethodException) {
                        tree.logError(error)
                    } catch (error: IllegalAccessException) {
                        tree.logError(error)
                    } catch (error: InvocationTargetException) {
                        tree.logError(error)
                    }
                    // A version string without the character "6", including the empty one left by
                    // a failed lookup, sends the user to the permission screen and ends the
                    // method.
                    if (!version.contains("6")) {
                        val miui_permission =
                            Intent(context, MiAllPermissionRequiredActivity::class.java)
                        if (context is Application) {
                            miui_permission.setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                            )
                        }
                        context.startActivity(miui_permission)
                        return
                    }
                }
            }
            // With accessibility off the permission screen opens; otherwise MainActivity's
            // pattern-check launcher takes over.
            if (!isAccessibilityServiceEnabled()) {
                AppLogger.tree.log("AccessibilityPermissionActivity==>>1")
                val intentAccess = Intent(
                    context, AccessibilityPermissionActivity::class.java
                )
                if (context is Application) {
                    intentAccess.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                }
                context.startActivity(intentAccess)
            } else {
                MainActivity.PatternLockLauncher.launchWithPatternCheck(context)
            }
        } else {
            val i = Intent(context, GlobalActivityToOpenFromAnywhere::class.java)
            if (context is Application) {
                i.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            }
            // Onboarding is selected through the ON_BOARDING_FLOW argument of the shared entry
            // activity.
            i.putExtras(GlobalActivityToOpenFromAnywhere.ArgumentHolder) {
                argumentType = GlobalActivityOpenIdentifier.ON_BOARDING_FLOW
            }
            context.startActivity(i)
        }
    }

    public fun navigateToStartScreenWithAppContext() {
        navigateToStartScreen(AppContextProvider.getContext())
    }

    /**
     * The next getFirebaseAuth and getCurrentUser calls read fresh state from Firebase.
     */
    fun clearFirebaseCache() {
        firebaseAuth = null
        currentUser = null
    }

    /**
     * A null view leaves nothing to do, and any exception is dropped without logging.
     */
    fun setCardStrokeColor(view: MaterialCardView?, colorRes: Int) {
        try {
            if (view != null) {
                view.setStrokeColor(ContextCompat.getColor(BlockerApplication.appContext, colorRes))
            }
            view?.invalidate()
        }
        catch (e: Exception){
        }
    }

    /**
     * Tests the lowercased "BRAND-MANUFACTURER" text against a fixed list of maker substrings in
     * order, and the first hit is stored in MOBILE_COMPANY_NAME. With no hit, a stored non-empty
     * name is kept and only an empty one is replaced by the lowercased brand. The stored value is
     * what the maker checks elsewhere in this object compare against.
     */
    fun detectDeviceBrand(): String {
        val manufacturer = Build.BRAND + "-" + Build.MANUFACTURER
        if (manufacturer.lowercase(Locale.ENGLISH).contains("lg")) {
            TorleLioAppSharePref.MOBILE_COMPANY_NAME = "lg"
        } else if ((Build.BRAND + "-" + Build.MANUFACTURER).lowercase(Locale.ENGLISH)
                .contains("huawei")
        ) {
            TorleLioAppSharePref.MOBILE_COMPANY_NAME = "huawei"
        } else if ((Build.BRAND + "-" + Build.MANUFACTURER).lowercase(Locale.ENGLISH)
                .contains("moto")
        ) {
            TorleLioAppSharePref.MOBILE_COMPANY_NAME = "moto"
        } else if ((Build.BRAND + "-" + Build.MANUFACTURER).lowercase(Locale.ENGLISH)
                .contains("samsung")
        ) {
            TorleLioAppSharePref.MOBILE_COMPANY_NAME = "samsung"
        } else if ((Build.BRAND + "-" + Build.MANUFACTURER).lowercase(Locale.ENGLISH)
                .contains("xiaomi")
        ) {
            TorleLioAppSharePref.MOBILE_COMPANY_NAME = "xiaomi"
        } else if ((Build.BRAND + "-" + Build.MANUFACTURER).lowercase(Locale.ENGLISH)
                .equals("oneplus", true)
        ) {
            TorleLioAppSharePref.MOBILE_COMPANY_NAME = "oneplus"
        }
        if (TorleLioAppSharePref.MOBILE_COMPANY_NAME.isEmpty()) {
            TorleLioAppSharePref.MOBILE_COMPANY_NAME = Build.BRAND.lowercase(Locale.ENGLISH)
        }
        return TorleLioAppSharePref.MOBILE_COMPANY_NAME
    }

    /**
     * Runs on the Default dispatcher in the given scope and does nothing when no user is signed
     * in. It sends device, app-version and survey details to the backend, logs the user into
     * CleverTap with name, identity and email, and then sets the country, currency and language
     * analytics properties.
     */
    fun setDeviceInfoToFb(coroutineScope: CoroutineScope) {
        AppLogger.tree.log("deviceInfo==>> 1")
        coroutineScope.launch(Dispatchers.Default) {
            if (CommonUtils.getCurrentUser() != null) {
                val mobile_name = detectDeviceBrand() + " - " + Build.MODEL
                val id = CommonUtils.getCurrentUser()?.uid
                var name = CommonUtils.getCurrentUser()?.email
                var firstName = CommonUtils.getCurrentUser()?.displayName ?: "User"
                // Reading fcmToken may store the placeholder token as a side effect.
                var fcmToken: String = CommonUtils.fcmToken
                var displayVersion = ""
                try {
                    displayVersion = BlockerApplication.appContext.packageManager.getPackageInfo(
                        BlockerApplication.appContext.packageName, 0
                    ).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    AppLogger.tree.logError(e)
                }
                // A failed lookup falls back to a fixed version code.
                var versionCode = try {
                    PackageInfoCompat.getLongVersionCode(
                        BlockerApplication.appContext.packageManager.getPackageInfo(
                            BlockerApplication.appContext.packageName, 0
                        )
                    ).toInt()
                } catch (e: PackageManager.NameNotFoundException) {
                    AppLogger.tree.logError(e)
                    1014
                }
                val user_country = TorleLioAppSharePref.DEVICE_COUNRTY_CODE
                val user_currency = TorleLioAppSharePref.MOBILE_COUNRTY_CODE
                val user_language = Locale.getDefault().language
                val user_health_os_version = Build.VERSION.SDK_INT.toString()
                val user_timezone = TimeZone.getDefault().id

                val push_id = TorleLioAppSharePref.DEVICE_INFO_PUSH_ID_NEW_DB
                // Empty survey answers are sent as null.
                val user_segment_survey = TorleLioAppSharePref.USER_SEGMENT_INTRO_SURVEY.ifEmpty {
                    null
                }
                val user_our_help = TorleLioAppSharePref.USER_SEGMENT_INTRO_SURVEY_FREE_TEXT.ifEmpty {
                    null
                }

                val setUserInformationParam = SetUserInformationParam(
                    uid = id,
                    role = "1",
                    userEmail = name,
                    userName = firstName,
                    fcmToken = fcmToken,
                    deviceAppVersion = displayVersion,
                    deviceAppVersionCode = versionCode,
                    deviceCountry = user_country,
                    deviceCurrecyCode = user_currency,
                    deviceLanguage = user_language,
                    deviceName = mobile_name,
                    deviceOsVersion = user_health_os_version,
                    deviceType = mobile_name,
                    userTimeZone = user_timezone,
                    devicePushId = push_id,
                    userRole = "self",
                    userSegmentIntroSurvey = user_segment_survey,
                    userSegmentIntroSurveyFreeText = user_our_help,
                    installationSource = ""
                )

                // The completion callback ignores the result.
                UserInfoRepository().setUserInformation(setUserInformationParam) { }

                if (CommonUtils.getCurrentUser()?.uid != null) {
                    var firstName = CommonUtils.getCurrentUser()?.displayName ?: "User"
                    var email = CommonUtils.getCurrentUser()?.email ?: ""
                    var id = CommonUtils.getCurrentUser()?.uid ?: ""
                    val profile: MutableMap<String, Any> = HashMap()
                    profile["Name"] = firstName
                    profile["Identity"] = id
                    profile["Email"] = email
                    val clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(BlockerApplication.appContext)
                    clevertapDefaultInstance?.onUserLogin(profile)
                }
                /**Device Segment*/
                AnalyticsLogger.setUserPropertyString("deviceCountry", TorleLioAppSharePref.DEVICE_COUNRTY_CODE)
                AnalyticsLogger.setUserPropertyString("deviceCurrency", TorleLioAppSharePref.MOBILE_COUNRTY_CODE)
                AnalyticsLogger.setUserPropertyString("deviceLanguage", Locale.getDefault().language)
            }
        }
    }

    /**
     * DONT_KILL_APP keeps the process running while the widget component is enabled; failures are
     * logged.
     */
    fun setWidgetEnabled() {
        try {
            BlockerApplication.appContext.packageManager?.setComponentEnabledSetting(
                ComponentName(BlockerApplication.appContext, SolmeDexAppWidget::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP,
            )
        } catch (e: Exception) {
            AppLogger.tree.log("==>>setMyCustomWidgetEnabled")
            AppLogger.tree.logError(e)
        }

    }

    /** Asks every placed widget of [provider] to redraw (an ACTION_APPWIDGET_UPDATE with their ids). */
    fun updateWidget(provider: Class<out AppWidgetProvider>) {
        val context = BlockerApplication.appContext
        val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, provider))
        val intent = Intent(context, provider)
            .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        // With no placed widgets the id array is empty and the broadcast is still sent.
        context.sendBroadcast(intent)
    }

    /**
     * Whole days since the last sign-in timestamp, rounded down. No user, a null or zero timestamp, or a
     * failure all give -1.
     */
    fun getLastSignInDays(): Long {
        val lastSignInTimestamp = getCurrentUser()?.metadata?.lastSignInTimestamp
        AppLogger.tree.log("lastSignInTimestamp==>>" + lastSignInTimestamp)
        if (lastSignInTimestamp == null || lastSignInTimestamp == 0L) {
            return -1
        }
        val diffInDays: Long = try {
            // Example: a sign-in 36 hours ago gives 129,600,000 ms / 86,400,000 = 1. A timestamp
            // later than now makes Interval throw, which gives -1.
            Interval(lastSignInTimestamp, DateTime().millis).toDuration().millis / 86400000L
        } catch (e: Exception) {
            AppLogger.tree.logWarning(e)
            -1
        }
        return diffInDays
    }

    /**
     * Fixed list of eleven browsers with bundled icons, labels, package names and ids 1 to 11; it
     * does not check what is installed.
     */
    fun getBrowserList(context: Context): ArrayList<AppInfo>{
        val list = arrayListOf<AppInfo>()
        list.add(AppInfo(ContextCompat.getDrawable(context, R.drawable.chrome), "Chrome", "com.android.chrome",1))
        list.add(AppInfo(ContextCompat.getDrawable(context, R.drawable.opera), "Opera", "com.opera.browser",2))
        list.add(AppInfo(ContextCompat.getDrawable(context, R.drawable.opera_mini), "Opera Mini", "com.opera.mini.native",3))
        list.add(AppInfo(ContextCompat.getDrawable(context, R.drawable.firefox), "Firefox", "org.mozilla.firefox",4))
        list.add(AppInfo(ContextCompat.getDrawable(context, R.drawable.edge), "Edge", "com.microsoft.emmx",5))
        list.add(AppInfo(ContextCompat.getDrawable(context, R.drawable.brave), "Brave", "com.brave.browser",6))
        list.add(AppInfo(ContextCompat.getDrawable(context, R.drawable.tor), "Tor Browser", "org.torproject.torbrowser",7))
        list.add(AppInfo(ContextCompat.getDrawable(context, R.drawable.vivaldi), "Vivaldi", "com.vivaldi.browser",8))
        list.add(AppInfo(ContextCompat.getDrawable(context, R.drawable.firefox_lite), "Firefox Lite", "org.mozilla.rocket",9))
        list.add(AppInfo(ContextCompat.getDrawable(context, R.drawable.spin), "Spin", "com.nationaledtech.spinbrowser",10))
        list.add(AppInfo(ContextCompat.getDrawable(context, R.drawable.web_video_cast), "Web Video Cast", "com.instantbits.cast.webvideo",11))

        return list
    }

    /**
     * Both strings go into the markup unescaped, so any HTML in them is interpreted; the result
     * reads "<b>bold</b> normal".
     */
    fun setBoldAndNormalText(textView: TextView, boldText: String, normalText: String){
        textView.text = HtmlCompat.fromHtml("<b>$boldText</b> $normalText", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    fun setUnderlinedBlueText(textView: TextView, text: String) {
        val htmlString = "<u><font color='blue'>$text</font></u>"
        textView.setText(HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
    }

    /**
     * Adds the link to ARTICLE_READ_COUNT only once, so a repeated read does not raise the count.
     * The distinct-link count is still pushed to Amplitude and CleverTap on every call, and the
     * link is sent to the switch backend in GlobalScope.
     */
    public fun markArticleRead(articalLink: String) {
        if (!TorleLioAppSharePref.ARTICLE_READ_COUNT.contains(articalLink)) {
            TorleLioAppSharePref.ARTICLE_READ_COUNT.add(articalLink)
        }

        /**User Segment*/
        val cumulativeReadCount = TorleLioAppSharePref.ARTICLE_READ_COUNT.size
        Amplitude.getInstance().identify(Identify().set("ArticleReadCompletedWindowCount", cumulativeReadCount))

        /**Clevertap Segment*/
        val clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(BlockerApplication.appContext)
        clevertapDefaultInstance?.pushProfile(mapOf("ArticleReadCompletedWindowCount" to cumulativeReadCount))

        val objSwitchingApiCall = SwitchRepository()
        objSwitchingApiCall.sendArticleStatus(
            GlobalScope,
            false,
            "articleReadCount",
            articalLink
        )
    }

    /** Returns false and shows a toast when the keyword, website or app is already in the saved list. */
    fun checkBlockName(blockName: String): Boolean {
        AppLogger.tree.log("blockName==>>$blockName")
        // Only the leading "N_" code is removed before comparing against stored names.
        val appendedBlockName = blockName.replaceFirst(Regex("^[1-7]_"), "")
        // Names with 1_ or 4_ are matched against keyword entries, 2_ or 5_ against websites, and
        // 3_, 6_ or 7_ against app package names. Block and whitelist entries both count, so a
        // name on either list cannot be added to the other, while any other prefix matches nothing
        // and is allowed. Example: "4_foo" while a blocked keyword "foo" is stored shows the toast
        // and returns false.
        val objList = if (blockName.startsWith("1_") || blockName.startsWith("4_")) {
            val data = fromJson(NewGetWordActionApiResponse::class.java, TorleLioAppSharePref.GET_KEYWORD_WEBSITE_APP_API_DATA) as NewGetWordActionApiResponse?
            data?.data?.find {
                it?.name == appendedBlockName && (it?.category == FilterOption.CATEGORY_KEYWORD.value) && (it.type == FilterOption.TYPE_WHITELIST.value || it.type == FilterOption.TYPE_BLOCK.value)
            }
        } else if (blockName.startsWith("2_") || blockName.startsWith("5_")) {
            val data = fromJson(NewGetWordActionApiResponse::class.java, TorleLioAppSharePref.GET_KEYWORD_WEBSITE_APP_API_DATA) as NewGetWordActionApiResponse?
            data?.data?.find {
                it?.name == appendedBlockName && (it?.category == FilterOption.CATEGORY_WEBSITE.value) && (it.type == FilterOption.TYPE_WHITELIST.value || it.type == FilterOption.TYPE_BLOCK.value)
            }
        } else if (blockName.startsWith("3_") || blockName.startsWith("6_") || blockName.startsWith("7_")) {
            val data = fromJson(NewGetWordActionApiResponse::class.java, TorleLioAppSharePref.GET_KEYWORD_WEBSITE_APP_API_DATA) as NewGetWordActionApiResponse?
            data?.data?.find {
                // App entries also match the new-install type.
                it?.packageName == appendedBlockName && (it?.category == FilterOption.CATEGORY_APP.value) && (it.type == FilterOption.TYPE_WHITELIST.value || it.type == FilterOption.TYPE_BLOCK.value || it.type == FilterOption.TYPE_NEW_INSTALL.value)
            }
        } else {
            null
        }


        return if (objList == null){
            true
        }else
        {
            ToastHelper.makeText(R.string.this_already_exist, AppContextProvider.getContext(), Toast.LENGTH_SHORT).show()
            false
        }
    }

    /**
     * Re-derives the platform keyword and domain strings from the stored user JSON, parsing it
     * once per field. Spaces are kept for the two languages isSpanishOrPortuguese checks and
     * removed otherwise, and domains and device-language keywords always lose their dots. An empty
     * result leaves the matching stored string unchanged.
     */
    fun updateBlockKeywords() {
        var fb_english: String? = null
        var fb_other_language: String? = null
        var fb_domain: String? = null
        if (MyAccessibilityServiceUtils.isSpanishOrPortuguese()) {
            fb_english = (fromJson(TorleLioUserDataObj::class.java, TorleLioAppSharePref.GET_ANDROID_USER_API_DATA) as TorleLioUserDataObj?)?.englishKeyword?.lowercase(Locale.ROOT)
        } else {
            fb_english = (fromJson(TorleLioUserDataObj::class.java, TorleLioAppSharePref.GET_ANDROID_USER_API_DATA) as TorleLioUserDataObj?)?.englishKeyword?.replace(
                " ", ""
            )?.lowercase(Locale.ROOT)
        }
        if (MyAccessibilityServiceUtils.isSpanishOrPortuguese()) {
            fb_domain = (fromJson(TorleLioUserDataObj::class.java, TorleLioAppSharePref.GET_ANDROID_USER_API_DATA) as TorleLioUserDataObj?)?.blockDomains?.replace(".", "")
                ?.lowercase(Locale.ROOT)
        } else {
            fb_domain = (fromJson(TorleLioUserDataObj::class.java, TorleLioAppSharePref.GET_ANDROID_USER_API_DATA) as TorleLioUserDataObj?)?.blockDomains?.replace(" ", "")
                ?.replace(".", "")?.lowercase(Locale.ROOT)
        }
        if (MyAccessibilityServiceUtils.isSpanishOrPortuguese()) {
            fb_other_language = (fromJson(TorleLioUserDataObj::class.java, TorleLioAppSharePref.GET_ANDROID_USER_API_DATA) as TorleLioUserDataObj?)?.deviceLanguageKeyword?.replace(".", "")?.lowercase(Locale.ROOT)
        } else {
            fb_other_language = (fromJson(TorleLioUserDataObj::class.java, TorleLioAppSharePref.GET_ANDROID_USER_API_DATA) as TorleLioUserDataObj?)?.deviceLanguageKeyword?.replace(" ", "")
                ?.replace(".", "")?.lowercase(Locale.ROOT)
        }

        if (!fb_english.isNullOrEmpty()) {
            // Example: an English keyword "Foo Bar" with no device-language keywords gives "foobar
            // ," outside the two languages.
            TorleLioAppSharePref.BLOCK_FB_KEYWORD = "$fb_english ," + (fb_other_language ?: "")
        }
        if (!fb_domain.isNullOrEmpty()) {
            TorleLioAppSharePref.BLOCK_FB_KEYWORD_DOMAINS = fb_domain
        }

        TorleLioAppSharePref.PHONE_LANGUAGE = Locale.getDefault().language

        // The accessibility service's cached results are emptied after the new strings are stored.
        MyAccessibilityService.emptyListOfSpecifiedContentViewReturns()
    }

    /**
     * A missing setting reads as 0 and so counts as disabled.
     */
    fun isAutoTimeDisabled(): Boolean {
        return Settings.Global.getInt(
            BlockerApplication.appContext.contentResolver,
            Settings.Global.AUTO_TIME, 0
        ) == 0
    }

    /**
     * Compares only the default locale's language code, whatever the country.
     */
    fun isSupportedLanguage(): Boolean {
        val supportedLanguages = hashSetOf("en", "pt", "es", "iw", "ar", "de", "fr", "it", "pl")
        val locale = Locale.getDefault().language
        return supportedLanguages.contains(locale)
    }

    /**
     * While EMAIL_LIMITER is at most 8 the call is allowed and the counter rises: at 8 it passes
     * and becomes 9, and the next call is refused. The first refusal with EMAIL_LIMITER_WORKER set
     * clears that flag and queues one EmailWorker an hour later, tagged "emailLimiter"; later
     * refusals queue nothing until the flag is set again. Every refusal reports false and shows
     * the limit toast.
     */
    fun checkEmailLimit(function: (Boolean) -> Unit) {
        if (TorleLioAppSharePref.EMAIL_LIMITER <= 8) {
            TorleLioAppSharePref.EMAIL_LIMITER++
            function(true)
        } else if (TorleLioAppSharePref.EMAIL_LIMITER_WORKER) {
            TorleLioAppSharePref.EMAIL_LIMITER_WORKER = false
            val myWorkRequest = OneTimeWorkRequest.Builder(EmailWorker::class.java)
                .setInitialDelay(60, TimeUnit.MINUTES)
                .addTag("emailLimiter")
                .build()
            WorkManager.getInstance(BlockerApplication.appContext).enqueue(myWorkRequest)
            function(false)
            try {
                ToastHelper.makeText(R.string.limit_reached, AppContextProvider.getContext(), Toast.LENGTH_SHORT).show()
            } catch (exception2: Exception) {
                tree.logError(exception2)
            }
        } else {
            function(false)
            try {
                ToastHelper.makeText(R.string.limit_reached, AppContextProvider.getContext(), Toast.LENGTH_SHORT).show()
            } catch (exception2: Exception) {
                tree.logError(exception2)
            }
        }
    }

    /**
     * Deletes every preference file in the app's shared_prefs folder. Each file is cleared through
     * the SharedPreferences API before deletion, so instances already loaded in the process also
     * become empty.
     */
    fun clearSharedPreferences(ctx: Context) {
        val sharedPreferencesPath = ctx.filesDir.parent + "/shared_prefs/"
        val myPath = File(sharedPreferencesPath)
        val filesList = myPath.list()
        // list() gives bare file names such as "prefs.xml"; dropping ".xml" yields the name
        // getSharedPreferences expects.
        for (i in filesList.indices) {
            val filePath = filesList[i]
            val prefFileName = filePath.replace(".xml", "")
            val preferences = ctx.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)
            preferences.edit().clear().apply()
            File(myPath, filesList[i]).delete()
        }
    }

    /**
     * Opens a mail app addressed to support with a prefilled subject; with no mail app, the
     * failure is logged.
     */
    fun sendSupportEmail(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.type = "text/plain"
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                context.getString(R.string.torlelio_bug_health_issue_feedback)
            )
            intent.putExtra(Intent.EXTRA_TEXT, "")
            intent.data = Uri.parse("mailto:support@mailhost.example")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            tree.logError(e)
        }
    }

    /**
     * Returns null instead of throwing on malformed JSON; callers cast the result to their model
     * type.
     */
    @JvmStatic
    fun <T> fromJson(modelClass: Class<T>, stringDataObject: String): T? {
        return try {
            Gson().fromJson(stringDataObject, modelClass)
        } catch (e: Exception) {
            tree.logError(e)
            null
        }
    }

    /**
     * Reified shortcuts that pass T's class to the Class-based parser above.
     */
    inline fun <reified T> fromJson(stringDataObject: String): T? =
        fromJson(T::class.java, stringDataObject)

    @JvmName("fromJsonText")
    inline fun <reified T> String.fromJson(): T? = fromJson(T::class.java, this)

    /**
     * Any serialization failure returns an empty string.
     */
    fun toJson(obj:Any?) : String{
        var string = ""
        try {
            string = Gson().toJson(obj)
        } catch (e: Exception) {
            tree.logError(e)
        }
        return string
    }

    /**
     * Decodes Base64 into UTF-8 text and returns input that is not valid Base64 unchanged. The
     * input is logged before decoding.
     */
    fun decodeBase64(text: String): String {
        var text = text
        tree.log("==>>$text")
        try {
            val toDecodeBytes = text.toByteArray()
            text = Base64.decode(toDecodeBytes, Base64.DEFAULT).toString(charset("UTF-8"))
        } catch (e: Exception) {
            tree.logError(e)
        }
        return text
    }

    /**
     * Enables or disables every descendant depth-first. A null view makes the !! throw, which is
     * caught and logged, so nothing changes.
     */
    fun setChildrenEnabled(view: ViewGroup?, isEnabled: Boolean) {
        try {
            for (i in 0 until view?.childCount!!) {
                val child = view?.getChildAt(i)
                child?.isEnabled = isEnabled
                if (child is ViewGroup) {
                    setChildrenEnabled(child, isEnabled)
                }
            }
        } catch (e: Exception) {
            tree.logError(e)
        }
    }

    /**
     * Applies isToEnable to all of parentView's descendants, then shows enableView and hides
     * disableView, or the reverse. The visibility swap runs even when parentView is null.
     */
    fun toggleViewState(enableView: View?, disableView: View?, isToEnable: Boolean, parentView: ViewGroup?) {
        try {
            for (i in 0 until parentView?.childCount!!) {
                val childView = parentView?.getChildAt(i)
                childView?.isEnabled = isToEnable
                if (childView is ViewGroup) {
                    setChildrenEnabled(childView, isToEnable)
                }
            }
        } catch (e: Exception) {
            tree.logError(e)
        }
        if (isToEnable) {
            enableView?.visibility = View.VISIBLE
            disableView?.visibility = View.GONE
        } else {
            enableView?.visibility = View.GONE
            disableView?.visibility = View.VISIBLE
        }
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds, and from chooses which
     * parts appear. For 3,725,000 ms (1 h, 2 m, 5 s), from 100 gives "01h ", 11 gives "02m 05s ",
     * 110 gives "01h 02m " and any other value "01h 02m 05s". Hours of 100 or more are printed in
     * full.
     */
    fun formatDuration(from: Int, duration: Long): String {
        val hours = duration / (1000 * 60 * 60)
        val minutes = (duration - hours * (1000 * 60 * 60)) / (1000 * 60)
        val seconds = (duration - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000
        val hoursToShow = if (hours < 10) "0$hours" else "" + hours
        val minutesToShow = if (minutes < 10) "0$minutes" else "" + minutes
        val secondsToShow = if (seconds < 10) "0$seconds" else "" + seconds
        return when (from) {
            100 -> {
                "${hoursToShow}h "
            }

            11 -> {
                "${minutesToShow}m ${secondsToShow}s "
            }

            110 -> {
                "${hoursToShow}h ${minutesToShow}m "
            }

            else -> {
                "${hoursToShow}h ${minutesToShow}m ${secondsToShow}s"
            }
        }
    }

    /**
     * Base64.DEFAULT wraps lines and ends with a newline, so "hi" becomes "aGk=\n". Empty text and
     * the string "0" come back unchanged.
     */
    fun encodeBase64(text: String): String {
        var text = text
        try {
            if (text.isNotEmpty() && text != "0") {
                val toEncodeBytes = text.toByteArray(Charset.forName("UTF-8"))
                val toDecodeBase64 = Base64.encodeToString(toEncodeBytes, Base64.DEFAULT)
                text = toDecodeBase64
            }
        } catch (e: UnsupportedEncodingException) {
            tree.logError(e)
        }
        return text
    }

    fun fetchDbData() {
        // Runs in the injected scope, and runCatching drops any failure, so a failure before the
        // writes below leaves the stored lists as they were.
        scope.launch {
            runCatching {
                val blackPackageNameSet = HashSet<String>()
                val blackPackageNameSetOnly = HashSet<String>()
                val whitePackageNameSet = HashSet<String>()
                val blockKeywordsSet = HashSet<String>()
                val blockerKeyWordsOnlySet = HashSet<String>()
                val whiteKeyWordsOnlySet = HashSet<String>()
                val blockKeyWordsOnlySet = HashSet<String>()
                val whiteWebsiteOnlySet = HashSet<String>()
                val blackWebsiteOnlySet = HashSet<String>()
                // blockKeywordsSet starts with fixed entries and is written out as
                // WHITE_LIST_KEYWORD_WEBSITE, so these entries are in the whitelist string on
                // every successful run.
                blockKeywordsSet.add("reddit.com/r/nofap")
                blockKeywordsSet.add("yourbrainonporn.com")
                blockKeywordsSet.add("appsite.example")
                blockKeywordsSet.add("quitporn")
                blockKeywordsSet.add("stoppedwatchingporn")
                blockKeywordsSet.add("stopwatchingporn")
                blockKeywordsSet.add("quittingporn")
                blockKeywordsSet.add("overcomeporn")
                blockKeywordsSet.add("overcomingporn")
                blockKeywordsSet.add("stopporn")
                blockKeywordsSet.add("pornblock")
                blockKeywordsSet.add("foodporn")
                blockKeywordsSet.add("stopmasturbat")
                blockKeywordsSet.add("quitmasturbat")
                blockKeywordsSet.add("xxxtentacion")
                blockKeywordsSet.add("blockporn")
                blockKeywordsSet.add("pornblock")
                blockKeywordsSet.add("escapingporn")
                blockKeywordsSet.add("escapingmasturbat")

                val blockWhiteListWebApps = fromJson(
                    NewGetWordActionApiResponse::class.java, TorleLioAppSharePref.GET_KEYWORD_WEBSITE_APP_API_DATA
                ) as NewGetWordActionApiResponse?

                val blockWhiteListWebAppsList =
                    if (blockWhiteListWebApps?.data != null) blockWhiteListWebApps.data?.map { responseData ->
                        with(responseData) {
                            // Each stored entry gets a prefix from its type and category. Block
                            // keyword, website and app entries get 1_, 2_ and 3_, whitelist ones
                            // get 4_, 5_ and 6_, and a new-install app gets 7_. Any other
                            // combination gives an empty code that no branch below picks up.
                            TorleLio(
                                webOrApp = when (this?.type) {
                                    FilterOption.TYPE_BLOCK.value -> when (this?.category) {
                                        FilterOption.CATEGORY_KEYWORD.value -> "1_${this?.name}"
                                        FilterOption.CATEGORY_WEBSITE.value -> "2_${this?.name}"
                                        FilterOption.CATEGORY_APP.value -> "3_${this?.packageName}"
                                        else -> ""
                                    }
                                    FilterOption.TYPE_WHITELIST.value -> when (this?.category) {
                                        FilterOption.CATEGORY_KEYWORD.value -> "4_${this?.name}"
                                        FilterOption.CATEGORY_WEBSITE.value -> "5_${this?.name}"
                                        FilterOption.CATEGORY_APP.value -> "6_${this?.packageName}"
                                        else -> ""
                                    }
                                    FilterOption.TYPE_NEW_INSTALL.value -> when (this?.category) {
                                        FilterOption.CATEGORY_APP.value -> "7_${this?.packageName}"
                                        else -> ""
                                    }
                                    else -> ""
                                },
                                blockName = this?.name ?: "",
                                packageName = this?.packageName ?: ""
                            )
                        }
                    } else listOf()

                // Entries are sorted by prefix, each in its own try, so a bad entry is logged and
                // skipped. Keywords lose newlines, '+' and '-', and also lose spaces outside the
                // two languages isSpanishOrPortuguese checks, while websites lose only spaces.
                // Example: a blocked keyword "Foo Bar" becomes "FooBar", keeping its case.
                blockWhiteListWebAppsList?.forEach { torleLioObj ->
                    if (torleLioObj.webOrApp != null) {
                        try {
                            if (torleLioObj.webOrApp!!.startsWith("3_")) {
                                blackPackageNameSet.add(torleLioObj.packageName!!)
                            }

                            if (torleLioObj.webOrApp!!.startsWith("6_")) {
                                whitePackageNameSet.add(torleLioObj.packageName!!)
                            }

                            if (torleLioObj.webOrApp!!.startsWith("7_")) {
                                blackPackageNameSetOnly.add(torleLioObj.packageName!!)
                            }

                            if (torleLioObj.webOrApp!!.startsWith("1_")) {
                                if(MyAccessibilityServiceUtils.isSpanishOrPortuguese()){
                                    blockerKeyWordsOnlySet.add(torleLioObj.blockName!!.replace("\n", "").replace("+", "").replace("-", ""))
                                    blockKeyWordsOnlySet.add(torleLioObj.blockName!!.replace("\n", "").replace("+", "").replace("-", ""))
                                } else {
                                    blockerKeyWordsOnlySet.add(torleLioObj.blockName!!.replace(" ", "").replace("\n", "").replace("+", "").replace("-", ""))
                                    blockKeyWordsOnlySet.add(torleLioObj.blockName!!.replace(" ", "").replace("\n", "").replace("+", "").replace("-", ""))
                                }
                            }

                            // Blocked websites also join the keyword block string.
                            if (torleLioObj.webOrApp!!.startsWith("2_")) {
                                blockerKeyWordsOnlySet.add(torleLioObj.blockName!!.replace(" ", ""))
                                blackWebsiteOnlySet.add(torleLioObj.blockName!!.replace(" ", ""))
                            }

                            if (torleLioObj.webOrApp!!.startsWith("4_")) {
                                if(!MyAccessibilityServiceUtils.isSpanishOrPortuguese()){
                                    blockKeywordsSet.add(torleLioObj.blockName!!.replace(" ", "").replace("\n", "").replace("+", "").replace("-", ""))
                                    whiteKeyWordsOnlySet.add(torleLioObj.blockName!!.replace(" ", "").replace("\n", "").replace("+", "").replace("-", ""))
                                } else {
                                    blockKeywordsSet.add(torleLioObj.blockName!!.replace("\n", "").replace("+", "").replace("-", ""))
                                    whiteKeyWordsOnlySet.add(torleLioObj.blockName!!.replace("\n", "").replace("+", "").replace("-", ""))
                                }
                            }

                            // Whitelisted keywords and websites both join blockKeywordsSet, which
                            // is written out as the whitelist string.
                            if (torleLioObj.webOrApp!!.startsWith("5_")) {
                                blockKeywordsSet.add(torleLioObj.blockName!!.replace(" ", ""))
                                whiteWebsiteOnlySet.add(torleLioObj.blockName!!.replace(" ", ""))
                            }
                        } catch (e: Exception) {
                            tree.logError(e)
                        }
                    }
                }

                // The package sets are emptied and refilled, so entries no longer in the stored
                // response disappear.
                TorleLioAppSharePref.BLOCK_LIST_APPS.clear()
                TorleLioAppSharePref.DB_WHITE_LIST_APPS.clear()
                // Packages added to this set elsewhere survive only if the stored response also
                // lists them as new-install apps.
                TorleLioAppSharePref.BLOCK_LIST_NEW_INSTALL_APP.clear()
                TorleLioAppSharePref.WHITE_LIST_KEYWORD_WEBSITE
                TorleLioAppSharePref.BLOCK_LIST_KEYWORD_WEBSITE
                TorleLioAppSharePref.BLOCK_ONLY_USER_KEYWORD
                TorleLioAppSharePref.BLOCK_ONLY_USER_WEBSITE
                TorleLioAppSharePref.WHITE_ONLY_USER_KEYWORD
                TorleLioAppSharePref.WHITE_ONLY_USER_WEBSITE
                TorleLioAppSharePref.BLOCK_LIST_APPS.addAll(blackPackageNameSet)
                TorleLioAppSharePref.DB_WHITE_LIST_APPS.addAll(whitePackageNameSet)
                TorleLioAppSharePref.BLOCK_LIST_NEW_INSTALL_APP.addAll(blackPackageNameSetOnly)

                // The keyword and website lists are stored as single joined strings built with
                // joinToString(",").
                TorleLioAppSharePref.WHITE_LIST_KEYWORD_WEBSITE = blockKeywordsSet.joinToString(",")
                TorleLioAppSharePref.BLOCK_LIST_KEYWORD_WEBSITE = blockerKeyWordsOnlySet.joinToString(",")
                TorleLioAppSharePref.BLOCK_ONLY_USER_KEYWORD = blockKeyWordsOnlySet.joinToString(",")
                TorleLioAppSharePref.BLOCK_ONLY_USER_WEBSITE = blackWebsiteOnlySet.joinToString(",")
                TorleLioAppSharePref.WHITE_ONLY_USER_KEYWORD = whiteKeyWordsOnlySet.joinToString(",")
                TorleLioAppSharePref.WHITE_ONLY_USER_WEBSITE = whiteWebsiteOnlySet.joinToString(",")
                // updateBlockKeywords runs after the lists are written; then the default whitelist
                // is rebuilt from scratch and the accessibility cache is emptied.
                updateBlockKeywords()
                refreshBrowserWhiteList(true)

                MyAccessibilityService.emptyListOfSpecifiedContentViewReturns()
            }
        }
    }

    /**
     * Creates the FirebaseAuth instance for the default app on first use and reuses it afterwards.
     */
    fun getFirebaseAuth(): FirebaseAuth {
        if (firebaseAuth == null) {
            firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
        }
        return firebaseAuth!!
    }

    /**
     * A null user is not cached, so each call while signed out asks FirebaseAuth again. Once a
     * user is cached it is returned until clearFirebaseCache or onSignInSuccess changes it.
     */
    fun getCurrentUser(): FirebaseUser? {
        if (null == currentUser) {
            currentUser = getFirebaseAuth().currentUser
        }
        return currentUser
    }

    /**
     * After a Firebase sign-in: caches the signed-in user and checks the account with the backend.
     * onResult gets false when offline or when the account could not be confirmed.
     */
    /** Opens the customer-support page, where sign-in problems are answered. */
    fun showLoginHelp(context: Context) {
        try {
            context.startActivity(
                android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(app.links.SupportUrl.CUSTOMER_SUPPORT_URL.value))
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: Exception) {
            logging.AppLogger.error(e)
        }
    }

    fun onSignInSuccess(result: com.google.firebase.auth.AuthResult, onResult: (Boolean) -> Unit?) {
        // The user in the result is preferred over the auth instance's current user, and the
        // backend check's answer goes to onResult unchanged.
        currentUser = result.user ?: getFirebaseAuth().currentUser
        belderel.TorleLioApiCalls().checkUserSignedIn { signedIn -> onResult(signedIn) }
    }

    /**
     * The bare website or package of a list entry: "3_com.foo" gives "com.foo". Text without a
     * list prefix ("1_" to "7_") comes back unchanged.
     */
    fun getWebOrAppName(webOrApp: String): String {
        return Regex("^[1-7]_").replaceFirst(webOrApp, "")
    }

    /**
     * A null or unknown package, or any lookup failure, gives this app's launcher icon.
     */
    fun getAppIcon(packageName: String?): Drawable {
        return try {
            BlockerApplication.appContext.packageManager.getApplicationIcon(packageName!!)
        } catch (e: Exception) {
            tree.logError(e)
            ContextCompat.getDrawable(BlockerApplication.appContext, R.mipmap.ic_launcher)!!
        }
    }

    fun getAppLabel(ApkPackageName: String): String? {
        val packageManager = BlockerApplication.appContext.packageManager
        return try {
            val applicationInfo = packageManager.getApplicationInfo(ApkPackageName, 0)
            // An unknown package returns null.
            packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: Exception) {
            tree.logError(e)
            null
        }
    }

    /**
     * Package of the default home activity, or an empty string when none resolves.
     */
    fun getHomeLauncherPackage(): String {
        val packageManager = BlockerApplication.appContext.packageManager
        val homeAsIntent = Intent(Intent.ACTION_MAIN)
        homeAsIntent.addCategory(Intent.CATEGORY_HOME)
        if (packageManager != null) {
            val launchResInfo = packageManager.resolveActivity(homeAsIntent, PackageManager.MATCH_DEFAULT_ONLY)
            var launcher: String? = ""
            if (launchResInfo != null) {
                launcher = launchResInfo.activityInfo?.packageName
            }
            if (!launcher.isNullOrEmpty()) {
                return launcher
            }
        }
        return ""
    }

    /**
     * The pattern pairs a 24-hour hour with an AM/PM marker, so 2:05 in the afternoon shows as
     * "14:05 PM".
     */
    fun getCurrentTimestamp(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm a", Locale.ENGLISH)
        val currentDate = sdf.format(Date())
        return currentDate
    }

    /**
     * Runs the same default-browser search as getDefaultBrowserPackage but returns whether one was
     * found. Unlike that method, the maker-specific scan here also runs when a default resolves
     * but fails matchesAppGroup(2, ...). Each package found is sent to Amplitude.
     */
    fun isDefaultBrowserSet(): Boolean {
        var browserPackage: String
        var showToast = false
        try {
            // Checking for Non Huawei
            val browserIntent = Intent(
                Intent.ACTION_VIEW, Uri.parse("https://www.google.com")
            )
            val resolveInfo = BlockerApplication.appContext.packageManager.resolveActivity(
                browserIntent, PackageManager.MATCH_DEFAULT_ONLY
            )
            if (resolveInfo != null && MyAccessibilityServiceUtils.matchesAppGroup(
                    2, resolveInfo.activityInfo.packageName
                )
            ) {
                browserPackage = resolveInfo.activityInfo.packageName
                Amplitude.getInstance().identify(Identify().set("default_browser", browserPackage))
                showToast = true
            } else if (TorleLioAppSharePref.MOBILE_COMPANY_NAME.equals("huawei", true) && !showToast) {
                //Checking for Huawei
                val packages: MutableList<String?> = ArrayList()
                val packageManager = Intent("android.intent.action.MAIN")
                for (resolveInfo2 in BlockerApplication.appContext.packageManager.queryIntentActivities(packageManager, 0)) {
                    packages.add(resolveInfo2.activityInfo.packageName)
                }
                val browserIntentHuawei = Intent("android.intent.action.VIEW")
                browserIntentHuawei.setData(Uri.parse("https://www.google.com"))
                for (resolveInfo3 in BlockerApplication.appContext.packageManager.queryIntentActivities(
                    browserIntentHuawei, 0
                )) {
                    if (packages.contains(resolveInfo3.activityInfo.packageName)) {
                        browserPackage = resolveInfo3.activityInfo.packageName
                        if (MyAccessibilityServiceUtils.matchesAppGroup(
                                2,
                                browserPackage
                            )
                        ) {
                            Amplitude.getInstance().identify(Identify().set("default_browser", browserPackage))
                            showToast = true
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            tree.logError(exception)
        }
        return showToast
    }

    /**
     * The benefits list: a header row, then one row per premium feature in the order of
     * [allPremiumBenefitsList].
     */
    fun generateBenefitsEntries(context: Context): List<TorleLioBenefitsSection> {
        val entries = ArrayList<TorleLioBenefitsSection>()
        entries.add(TorleLioBenefitsSection(true, context.getString(R.string.premium_benefits)))
        for ((title, description) in allPremiumBenefitsList(context)) {
            entries.add(TorleLioBenefitsSection(false, PremiumFetureModel(title, description)))
        }
        return entries
    }
}
