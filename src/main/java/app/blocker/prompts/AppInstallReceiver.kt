/*
 * Reacts to package broadcasts by refreshing the accessibility helper's package lists and, when
 * the new-install blocking switch is on, adding a just-installed app to the block list. onReceive
 * narrows the broadcast down to a fresh package that is not a launcher and is not this app. It
 * then builds a TorleLio entry coded with the "7_" prefix and hands it to a coroutine on the IO
 * dispatcher. That coroutine stores the entry through KeywordWebsiteAppActions and then records
 * the package in BLOCK_LIST_NEW_INSTALL_APP, while isRecentlyInstalled decides freshness from the
 * package's install and update times.
 */
package app.blocker.prompts

import accessibility.MyAccessibilityServiceUtils
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.blocklist.search.KeywordWebsiteAppActions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.AppLogger
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.database.BlockWordWebApp.TorleLio
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class AppInstallReceiver : BroadcastReceiver() {

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        AppLogger.tree.log("onReceive: APP")
        // Runs for every broadcast this receiver gets, before any filtering, so the package lists
        // follow installs and removals even with the switch off.
        MyAccessibilityServiceUtils.refreshPackageLists()

        AppLogger.tree.log(
            "onReceive:NEW_INSTALLED_APP_BLOCK_SWITCH_ON **==>> ${TorleLioAppSharePref.NEW_INSTALLED_APP_BLOCK_SWITCH_ON}"
        )
        try {
            // All three checks must pass: a data URI to read the package from, the user's switch,
            // and the added action; anything else falls through to the final log line.
            if (intent.data != null &&
                TorleLioAppSharePref.NEW_INSTALLED_APP_BLOCK_SWITCH_ON &&
                intent.action == Intent.ACTION_PACKAGE_ADDED
            ) {
                AppLogger.tree.log("run:ACTION_PACKAGE_ADDED **==>>")
                // A package broadcast carries a URI such as package:com.example.app, whose
                // scheme-specific part is the bare name com.example.app.
                val packageName = intent.data?.encodedSchemeSpecificPart
                // This app's own package is skipped on this path.
                if (!packageName.isNullOrEmpty() && packageName != "org.syretec.torlelio") {
                    // An update to an installed app also arrives as ACTION_PACKAGE_ADDED;
                    // isRecentlyInstalled returns false for it because its update time no longer
                    // equals its install time.
                    if (isRecentlyInstalled(packageName)) {
                        // Launcher packages are left out, so the home screen is not added to the
                        // block list here.
                        if (!MyAccessibilityServiceUtils.getLauncherPackages()
                                .contains(packageName) &&
                            !MyAccessibilityServiceUtils.isSystemLauncher(packageName)
                        ) {
                            // The label is lowercased for blockName; a failed lookup leaves it
                            // empty rather than dropping the block.
                            val appName = try {
                                val pm = context.packageManager
                                val applicationInfo =
                                    pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                                pm.getApplicationLabel(applicationInfo).toString()
                            } catch (e: Exception) {
                                AppLogger.tree.logException(e)
                                ""
                            }.lowercase()
                            val blockerWeb = TorleLio().apply {
                                // "7_" is the same code fetchDbData gives stored app entries of
                                // the new-install type.
                                this.webOrApp = "7_$packageName"
                                this.isSupported = true
                                this.blockName = appName
                                this.packageName = packageName
                            }
                            // The storage call runs on an IO coroutine in GlobalScope that
                            // outlives onReceive; its result is not awaited here.
                            GlobalScope.launch(Dispatchers.IO) {
                                blockNewInstalledApp(
                                    torleLio = blockerWeb,
                                    packageName = packageName
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.tree.logException(e)
        }
        AppLogger.tree.log("onReceive: APP==>> ${intent.action}")
    }

    /**
     * Stores the entry, then adds the package to the new-install set once addKeywordWebsiteApp
     * returns, whatever its callback was told, since the callback ignores its argument. Null
     * fields are passed as empty strings.
     */
    private suspend fun blockNewInstalledApp(
        torleLio: TorleLio,
        packageName: String
    ) {
        KeywordWebsiteAppActions.addKeywordWebsiteApp(
            torleLio.blockName ?: "",
            torleLio.webOrApp ?: "",
            torleLio.packageName ?: "",
            callback = object : (Boolean) -> Unit {
                override fun invoke(p1: Boolean) = Unit // Callback Nothing
            }
        )
        TorleLioAppSharePref.BLOCK_LIST_NEW_INSTALL_APP.add(packageName)
    }

    companion object {
        /**
         * True when the package was installed, never updated and at most one whole day ago. A
         * package the package manager cannot find also counts as recent, while any other failure
         * gives false.
         */
        fun isRecentlyInstalled(packageName: String): Boolean {
            var isInRange = false
            try {
                val firstInstallTime =
                    BlockerApplication.instance.getAppContext().packageManager.getPackageInfo(
                        packageName, 0
                    ).firstInstallTime
                val lastUpdateTime = BlockerApplication.instance.getAppContext().packageManager.getPackageInfo(
                    packageName, 0
                ).lastUpdateTime
                AppLogger.tree.log("firstInstallTime==>>$firstInstallTime")
                AppLogger.tree.log("lastUpdateTime==>>$lastUpdateTime")
                // Differing times mean the package was updated after install, which is not treated
                // as a new install.
                if (firstInstallTime != lastUpdateTime) {
                    return false
                } else {
                    // Days elapsed since the install; treated as one day when it cannot be computed
                    val daysSinceInstall = try {
                        // standardDays truncates: an install 47 hours ago gives 1 and is in range,
                        // 49 hours ago gives 2 and is not. Interval throws when its end is before
                        // its start, for example when the clock is behind the install time, and
                        // the fallback of 1 then keeps it in range.
                        org.joda.time.Interval(firstInstallTime, org.joda.time.DateTime().millis).toDuration().standardDays
                    } catch (e: Exception) {
                        AppLogger.tree.logException(e)
                        1L
                    }
                    isInRange = daysSinceInstall <= 1L
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                // A package the package manager cannot yet see is assumed to be fresh.
                isInRange = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return isInRange
        }
    }
}
