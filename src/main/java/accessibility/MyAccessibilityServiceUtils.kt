/*
 * Holds fixed package lists, localized labels and regex character classes used to classify
 * packages and text. Most checks compare against hard-coded package names. isSystemLauncher also
 * asks CommonUtils for the home launcher and the enabled keyboards. Two collections are shared
 * mutable state. launcherPackages is filled on the first getLauncherPackages call. browserPackages
 * stays empty until the background job started by prepareBrowserList finishes. refreshPackageLists
 * rebuilds both, the browser part asynchronously. The three locale-dependent regex strings are
 * non-lazy vals, so they are fixed from the default locale when the object is first initialized.
 */
package accessibility

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.blocker.prompts.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.AppLogger
import org.syretec.torlelio.core.BlockerApplication
import java.util.Locale

/**
 * Lists and checks that the accessibility service uses to tell browsers, launchers and blocked content apart.
 */
object MyAccessibilityServiceUtils {

    /**
     * Built once on first access, with spaces removed, so "Add user" becomes "Adduser". A match
     * only works against text from which spaces were removed the same way.
     */
    @get:JvmName("addUserNamesValue")
    private val addUserNames: Array<String> by lazy {
        arrayOf(
            "Add user".replace(" ", ""),
            "Add guest".replace(" ", "")
        )
    }
    var prepared: Boolean = false
    /**
     * Public and mutable. It is empty until getLauncherPackages runs, and refreshPackageLists
     * clears and refills it. Reading the field directly, rather than through the getter, can
     * therefore see an empty list.
     */
    @JvmField val launcherPackages = ArrayList<String>()

    /**
     * Any character outside letters, digits, '_' and '.' makes a chat user name invalid; callers
     * use find(), so one such character anywhere is enough.
     */
    const val INVALID_USERNAME_PATTERN: String = "[^A-Za-z0-9_.]"
    /**
     * Every entry has its spaces stripped once at lazy init, so "Ultra battery saver" is stored as
     * "Ultrabatterysaver". Comparisons need text stripped of spaces in the same way.
     */
    @get:JvmName("ultraSaverNamesValue")
    private val ultraSaverNames: Array<String> by lazy {
        arrayOf(
            "Ultra battery saver".replace(" ", ""),
            "초절전모드".replace(" ", ""),
            "סוללה חסכ'".replace(" ", ""),
            "ウルトラ 省電力".replace(" ", ""),
            "Ultrabatería".replace(" ", ""),
            "Ultra-Akku".replace(" ", ""),
            "Akkuopti".replace(" ", ""),
            "Energiesparmodus".replace(" ", ""),
            "Gestion d'alim. Ultra".replace(" ", ""),
            "Режим Ультра".replace(" ", ""),
            "ultra power saving".replace(" ", ""),
            "초절전".replace(" ", ""),
            "ウルトラ省電力の".replace(" ", ""),
            "חיסכון גבוה במיוחד".replace(" ", ""),
            "ahorro de energía ultra".replace(" ", ""),
            "ahorro de energía ultra".replace(" ", ""),
            "Ultra-Stromsparen".replace(" ", ""),
            "gestion d'alimentation Ultra".replace(" ", ""),
            "Режим Ультра".replace(" ", ""),
            "you (owner)".replace(" ", "")
        )
    }
    /**
     * Lower-case only, so a comparison against mixed-case text has to lower-case that text first.
     */
    val blockedKeywords: Array<String> by lazy {
        arrayOf(
            "girl",
            "nsfw",
            "girlcelebrity",
            "guy"
        )
    }
    /**
     * Filled only by prepareBrowserList, which swaps its contents inside a block synchronized on
     * this set. Code reading it while a refresh runs should lock the same object.
     */
    val browserPackages = HashSet<String>()
    /**
     * Most entries end with a dot, so a substring test on a host matches any top-level domain:
     * "google." matches both google.com and google.de. "yandex.com" matches only that domain.
     */
    val searchEngineDomains by lazy {
        arrayOf(
            "duckduckgo.",
            "google.",
            "yandex.com",
            "bing.",
            "yahoo."
        )
    }
    // Regex character classes of symbols; for Spanish and Portuguese the space is left out of the class.
    val strippedCharsRegex: String = if (isSpanishOrPortuguese()) "[\\u002C\\u003B\\u003C\\u003E\\u005C\\u005E\\u0060" +
            "\\u007B-\\u007E" +
            "\\u00A2-\\u00A5" +
            "\\u00A9\\u00AE\\u00B0\\u00B6" +
            "\\u00D7\\u00F7" +
            "\\u03C0" + "\\u2022" + "\\u20AC" + "\\u2122\\u2206\\u221A\\u2713]"
            else
        "[\\u0020\\u002C\\u003B\\u003C\\u003E\\u005C\\u005E\\u0060" +
                "\\u007B-\\u007E" +
                "\\u00A2-\\u00A5" +
                "\\u00A9\\u00AE\\u00B0\\u00B6" +
                "\\u00D7\\u00F7" +
                "\\u03C0" + "\\u2022" + "\\u20AC" + "\\u2122\\u2206\\u221A\\u2713]"
    /**
     * Unlike strippedCharsRegex, this class covers ranges up to '@' and the bracket and backtick
     * block, but it skips U+002C, so commas are kept. The Spanish and Portuguese form starts at
     * U+002A, so space through ')' are kept there. Digits, A-Z and a-z fall in the gaps between
     * ranges. Accented Latin-1 letters are never matched, because only U+00D7 and U+00F7 are
     * picked from that area.
     */
    val symbolCharsRegex: String = if (isSpanishOrPortuguese()) "[\\u002A-\\u002B\\u002D-\\u002F\\u003A-\\u0040" +
            "\\u005B-\\u0060" +
            "\\u007B-\\u007E" +
            "\\u00A2-\\u00A5" +
            "\\u00A9\\u00AE\\u00B0\\u00B6" +
            "\\u00D7\\u00F7" +
            "\\u03C0" + "\\u2022" + "\\u20AC" + "\\u2122\\u2206\\u221A\\u2713]" else
    "[\\u0020-\\u002B\\u002D-\\u002F\\u003A-\\u0040" + "\\u005B-\\u0060" + "\\u007B-\\u007E" +
            "\\u00A2-\\u00A5" +
            "\\u00A9\\u00AE\\u00B0\\u00B6" +
            "\\u00D7\\u00F7" +
            "\\u03C0" + "\\u2022" + "\\u20AC" + "\\u2122\\u2206\\u221A\\u2713]"
    /**
     * Same as symbolCharsRegex, except the first range runs through U+002F and so also removes
     * commas. For Spanish and Portuguese the range starts at U+002A instead of U+0020.
     */
    val punctuationRegex: String = if (isSpanishOrPortuguese()) "" +
            "[\\u002A-\\u002F\\u003A-\\u0040\\u005B-\\u0060" +
            "\\u007B-\\u007E" +
            "\\u00A2-\\u00A5" +
            "\\u00A9\\u00AE\\u00B0\\u00B6" +
            "\\u00D7\\u00F7" +
            "\\u03C0" + "\\u2022" + "\\u20AC" + "\\u2122\\u2206\\u221A\\u2713]" else
        "[\\u0020-\\u002F\\u003A-\\u0040\\u005B-\\u0060" +
        "\\u007B-\\u007E" +
        "\\u00A2-\\u00A5" +
        "\\u00A9\\u00AE\\u00B0\\u00B6" +
        "\\u00D7\\u00F7" +
        "\\u03C0" + "\\u2022" + "\\u20AC" + "\\u2122\\u2206\\u221A\\u2713]"

    /**
     * Lazy and locale-independent. It always includes the space, so it equals the non-Spanish form
     * of punctuationRegex.
     */
    val spaceAndPunctuationRegex: String by lazy {
        "[\\u0020-\\u002F\\u003A-\\u0040\\u005B-\\u0060" +
                "\\u007B-\\u007E" +
                "\\u00A2-\\u00A5" +
                "\\u00A9\\u00AE\\u00B0\\u00B6" +
                "\\u00D7\\u00F7" +
                "\\u03C0" + "\\u2022" + "\\u20AC" + "\\u2122\\u2206\\u221A\\u2713]"
    }
    // Packages that can open web links, leaving out the browsers already known by name.
    fun findBrowserPackages(): HashSet<String> {
        // This local set shadows the object's browserPackages field, so the field is not touched
        // here. prepareBrowserList copies the result over.
        val browserPackages: HashSet<String> = HashSet()

            val list = ArrayList<String>()

            // Any activity that can view an http URL counts, and MATCH_ALL asks for all matching
            // activities rather than only the default. This is a blocking package-manager call,
            // and it needs BlockerApplication's app context to be set already.
            for (selectResolveInfo in BlockerApplication.ContextHolder.appContext.packageManager.queryIntentActivities(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("http://www.google.com")
                ), PackageManager.MATCH_ALL
            )) {
                // Entries without activity info or a package name are skipped. One app with
                // several matching activities adds its name more than once here, and the HashSet
                // below removes the repeats.
                if (selectResolveInfo != null && selectResolveInfo.activityInfo != null && selectResolveInfo.activityInfo.packageName != null
                ) {
                    list.add(selectResolveInfo.activityInfo.packageName)
                }
            }

            // Group 2 is the fixed browser list. For example, com.android.chrome is left out
            // because isBrowserApp already knows it, while an unlisted browser package is kept.
            for (string in list) {
                if (! matchesAppGroup(
                        2, string
                    )
                ) {
                    browserPackages.add(string)
                }
            }


        // Holds only browsers not covered by isBrowserApp. It is empty if no unlisted app handles
        // web links.
        return browserPackages
    }
    /**
     * Keyed on the language code only. Java's Locale reports Hebrew and Indonesian as iw and in,
     * which is why those keys appear. Any other language returns an empty string.
     */
    fun getAddUserLabel(): String {
        return when (Locale.getDefault().language) {
            "en" -> "add user"
            "ko" -> "사용자 추가"
            "de" -> "Nutzer hinzufügen"
            "es" -> "Agregar usuario"
            "fr" -> "Ajouter un utilisateur"
            "it" -> "Aggiungi utente"
            "iw" -> "הוספת משתמש"
            "in" -> "Tambahkan pengguna"
            "fa" -> "افزودن کاربر"
            "pl" -> "Dodaj użytkownika"
            "ru" -> "Добавить пользователя"
            "ja" -> "ユーザーを追加"
            "vi" -> "Thêm người dùng"
            else -> ""
        }
    }

    /**
     * German and Polish reuse the English word. Languages not listed return an empty string.
     */
    fun getAutostartLabel(): String {
        return when (Locale.getDefault().language) {
            "en" -> "autostart"
            "vi" -> "Tự khởi chạy"
            "ru" -> "Автозапуск"
            "de" -> "autostart"
            "ko" -> "자동 시작"
            "ja" -> "自動起動"
            "in" -> "Mulai otomatis"
            "fr" -> "démarrage automatique"
            "es" -> "Inicio automático"
            "iw" -> "הפעלה אוטומטית"
            "fa" -> "\u0631\u0627\u0647\u200c\u0627\u0646\u062f\u0627\u0632\u06cc \u062e\u0648\u062f\u06a9\u0627\u0631"
            "pl" -> "autostart"
            "it" -> "Avvio automatico"
            else -> ""
        }
    }

    /**
     * Only Polish gets its own text. Every other language, English included, falls through to the
     * same English label.
     */
    fun getCloseAppLabel(): String {
        return when (Locale.getDefault().language) {
            "pl" -> "Zamknij aplikację"
            "en" -> "Close current app"
            else -> "Close current app"
        }
    }

    /**
     * Exact string equality, so any other package name, even a related one, returns false.
     */
    fun isSocialApp(packageName: String): Boolean {
        return packageName == "com.ninegag.android.app" || packageName == "com.reddit.frontpage" ||
                packageName == "com.zhiliaoapp.musically" || packageName == "com.twitter.android" ||
                packageName == "com.facebook.katana" || packageName == "com.facebook.orca" ||
                packageName == "com.google.android.youtube" || packageName == "com.instagram.android"
    }

    /**
     * Returns the shared lazily built array itself, not a copy, so an element changed by a caller
     * is seen by every later caller.
     */
    fun getUltraSaverNames(): Array<String> {
        return ultraSaverNames
    }

    fun getAddUserNames(): Array<String> {
        return addUserNames
    }
    /**
     * True for the current home launcher, for any package whose name contains "launcher"
     * (case-sensitive), for a few fixed names including systemui, and for enabled keyboards. The
     * keyboard lookup runs only when every earlier test is false.
     */
    fun isSystemLauncher(packageName: String): Boolean {
        return (
                packageName == CommonUtils.getHomeLauncherPackage() ||
                        packageName.contains("launcher") ||
                        packageName.equals("com.miui.home") ||
                        packageName.equals("net.oneplus.launcher") ||
                        packageName.equals("com.mint.keyboard") ||
                        packageName.equals("com.android.systemui") ||
                        CommonUtils.getEnabledKeyboardPackages().contains(packageName)
                )
    }
    // Group 1 is social apps, group 2 browsers, any other value both.
    fun matchesAppGroup(appGroup: Int, packageName: String): Boolean {
        // For example, matchesAppGroup(1, "com.android.chrome") is false, while group 2 or any
        // other number such as 0 gives true for it.
        return when (appGroup) {
            1 -> isSocialApp(packageName)
            2 -> isBrowserApp(packageName)
            else -> isBrowserApp(packageName) || isSocialApp(packageName)
        }
    }
    /**
     * Exact matches only. It includes the Google search app and search lite alongside the
     * browsers.
     */
    fun isBrowserApp(packageName: String): Boolean {
        return packageName == "com.hsv.freeadblockerbrowser" || packageName == "com.android.chrome" ||
                packageName == "org.mozilla.rocket" || packageName == "org.mozilla.firefox" ||
                packageName == "com.google.android.googlequicksearchbox" ||
                packageName == "com.instantbits.cast.webvideo" || packageName == "com.microsoft.emmx" ||
                packageName == "com.vivaldi.browser" || packageName == "com.brave.browser" ||
                packageName == "com.opera.browser" || packageName == "com.opera.mini.native" ||
                packageName == "org.torproject.torbrowser" || packageName == "com.nationaledtech.spinbrowser" ||
                packageName == "com.google.android.apps.searchlite"
    }

    /**
     * Reads the default locale on every call. The three non-lazy regex vals call it only once, at
     * object initialization, so a later locale change does not alter them.
     */
    fun isSpanishOrPortuguese(): Boolean {
        val language = Locale.getDefault()
        return language.language == "pt" || language.language == "es"
    }

    /**
     * Despite the name, the list also holds settings, the package installer and many vendor
     * security, battery and cleaner packages. Because it is filled only when empty, repeated calls
     * add nothing.
     */
    fun getLauncherPackages(): ArrayList<String> {
        if (launcherPackages.isEmpty()) {
            launcherPackages.add("net.oneplus.launcher")
            launcherPackages.add("com.miui.home")
            launcherPackages.add("com.android.settings")
            launcherPackages.add("com.android.systemui")
            launcherPackages.add("com.android.settingsaccessibility")
            launcherPackages.add("com.google.android.packageinstaller")
            launcherPackages.add("com.sec.android.app.controlpanel")
            launcherPackages.add("com.sec.android.app.taskmanager")
            launcherPackages.add("com.samsung.android.sm")
            launcherPackages.add("com.samsung.android.lool")
            launcherPackages.add("com.miui.securitycenter")
            launcherPackages.add("com.miui.powerkeeper")
            launcherPackages.add("com.miui.cleanmaster")
            launcherPackages.add("com.huawei.systemmanager")
            launcherPackages.add("com.lenovo.powerguard")
            launcherPackages.add("com.lenovo.powersetting")
            launcherPackages.add("com.lenovo.security")
            launcherPackages.add("com.mediatek.security")
            launcherPackages.add("com.meizu.safe")
            launcherPackages.add("com.meizu.battery")
            launcherPackages.add("com.samsung.android.sm_cn")
            launcherPackages.add("com.coloros.safecenter")
            launcherPackages.add("com.color.safecenter")
            launcherPackages.add("com.oppo.safe")
            launcherPackages.add("com.vivo.abe")
            launcherPackages.add("com.iqoo.secure")
            launcherPackages.add("com.vivo.permissionmanager")
            launcherPackages.add("com.yulong.android.security")
            launcherPackages.add("com.gionee.softmanager")
            launcherPackages.add("com.letv.android.letvsafe")
            launcherPackages.add("com.zte.heartyservice")
            launcherPackages.add("com.zte.powersavemode")
            launcherPackages.add("com.asus.mobilemanager")
            launcherPackages.add("com.oneplus.security")
            launcherPackages.add("com.asus.powersaver")
            launcherPackages.add("com.tencent.qqpimsecure")
            launcherPackages.add("com.dragon.android.pandaspace")
            launcherPackages.add("com.baidu.appsearch")
            launcherPackages.add("com.lbe.security")
            launcherPackages.add("com.kingroot.master")
            launcherPackages.add("com.ijinshan.kbatterydoctor")
            launcherPackages.add("com.cleanmaster.mguard_cn")
            launcherPackages.add("cn.com.opda.android.clearmaster")
            launcherPackages.add("com.qihoo.cleandroid_cn")
            launcherPackages.add("cn.opda.a.phonoalbumshoushou")
            launcherPackages.add("com.qihoo360.mobilesafe")
            launcherPackages.add("com.zhuoyi.security.lite")
            launcherPackages.add("com.android.purebackground")
            launcherPackages.add("com.aliyun.SecurityCenter")
            launcherPackages.add("com.zui.safecenter")
            launcherPackages.add("com.lenovo.safecenter")
            launcherPackages.add("com.samsung.memorymanager")
            launcherPackages.add("com.samsung.android.sm")
            launcherPackages.add("com.samsung.android.uds")
            launcherPackages.add("com.samsung.accessibility")
            launcherPackages.add("com.smartisanos.security")
            launcherPackages.add("com.tinno.customwhitelistapp")
            launcherPackages.add("com.miui.securitycore")
            launcherPackages.add("com.sonymobile.superstamina")
            launcherPackages.add("com.lenovo.apprestriction")
            launcherPackages.add("com.coloros.oppoguardelf")
            launcherPackages.add("com.htc.htcpowermanager")
            launcherPackages.add("com.motorola.motodisplay")
            launcherPackages.add("com.lenovo.security.permissioncontrol")
        }
        // Returns the live list, not a copy, so a caller's changes affect everyone, including
        // later getLauncherPackages calls.
        return launcherPackages
    }
    /**
     * Called after an app is installed or removed: the launcher list is built again and the
     * browser lookup runs again.
     */
    fun refreshPackageLists() {
        // Clearing first is what makes getLauncherPackages refill, because it adds only to an
        // empty list.
        launcherPackages.clear()
        getLauncherPackages()
        // Only starts the background job, so this method returns before browserPackages reflects
        // the new package state.
        prepareBrowserList()
    }

    fun prepareBrowserList() {
        // Querying the package manager runs on the IO dispatcher. browserPackages is emptied and
        // filled again each time, so an uninstalled browser is removed.
        GlobalScope.launch(Dispatchers.IO) {
            // findBrowserPackages runs before the lock is taken. If it throws, the exception is
            // logged and the previous browser set stays as it was.
            try {
            val found = findBrowserPackages()
            // Clearing and refilling happen under one lock, so a reader locking the same set never
            // sees it half filled. Jobs launched close together finish in any order, and the last
            // one to take the lock wins.
            synchronized(browserPackages) {
                browserPackages.clear()
                browserPackages.addAll(found)
            }
            }catch (e:Exception){AppLogger.logException(e)}
        }
    }
}
