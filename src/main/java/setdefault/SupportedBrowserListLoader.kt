/*
 * Builds the browser screen's list from CommonUtils.getBrowserList and gives each browser a status
 * string: not installed, current default, or supported. Each entry copies the icon, name and
 * package from its source and takes its sort position from the flags field. The finished list is
 * then ordered by SortByPriority. Any exception outside the per-package lookup yields an empty
 * list, which the fragment shows as the failed-to-load view.
 */
package setdefault

import app.blocker.model.AppEntry
import app.blocker.prompts.CommonUtils
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

class SupportedBrowserListLoader {
    suspend fun load(): List<AppEntry> {
        return try {
            val browserList = ArrayList<AppEntry>()
            for (browserInfo in CommonUtils.getBrowserList(BlockerApplication.ContextHolder.appContext)) {
                val packageName = browserInfo.packageName
                // Only the package lookup decides whether the browser counts as installed
                val isInstalled = try {
                    // A missing package makes getPackageInfo throw, and every exception caught
                    // here maps to false.
                    BlockerApplication.ContextHolder.appContext.packageManager.getPackageInfo(packageName, 0)
                    true
                } catch (nameNotFoundException: Exception) {
                    false
                }
                val status: String = if (isInstalled.not()) {
                    BlockerApplication.ContextHolder.appContext.getString(R.string.cc_not_installed_product)
                } else if (CommonUtils.getDefaultBrowserPackage(BlockerApplication.ContextHolder.appContext) == packageName) {
                    BlockerApplication.ContextHolder.appContext.getString(R.string.cc_preferred_product)
                } else {
                    BlockerApplication.ContextHolder.appContext.getString(R.string.cc_supported_product)
                }
                val drawable = browserInfo.icon
                val label = browserInfo.appName
                val availableIndex = browserInfo.flags
                val appInfo =
                    AppEntry().apply {
                        icon = drawable
                        appName = label
                        chooseOption = status
                        this.packageName = packageName
                        this.position = availableIndex
                    }
                // Skips an entry equal to one already added, as judged by AppEntry's equals.
                if (browserList.contains(appInfo).not()) {
                    browserList.add(appInfo)
                }
            }
            browserList.sortedWith(SortByPriority<AppEntry>())
        } catch (e: Exception) {
            AppLogger.e(e)
            emptyList()
        }
    }
}
