/*
 * Builds a map from package name to label for apps with a launcher activity, queried through the
 * package manager. Labels come from CommonUtils, and the result is ordered by label via
 * AppNameComparator. An exception during the query is logged, and whatever entries were collected
 * before it are still returned.
 */
package app.evneria

import android.content.Intent
import app.blocker.prompts.CommonUtils
import logging.AppLogger
import org.syretec.torlelio.core.BlockerApplication

object EvneRiaListUtil {
    suspend fun getNonEmptyAppNameAppsList(): Map<String, String> {
        val installedApps = hashMapOf<String, String>()
        try {
            val packageManager = BlockerApplication.getAppContext().packageManager
            val listItem = Intent(Intent.ACTION_MAIN, null)
            listItem.addCategory(Intent.CATEGORY_LAUNCHER)
            listItem.flags =
                (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            // A package with several launcher activities writes to the same key, so each package
            // appears once.
            for (applicationInfo in packageManager.queryIntentActivities(listItem, 0)) {
                val pack: String =
                    applicationInfo.activityInfo.applicationInfo.packageName ?: ""

                val name = CommonUtils.getAppLabel(pack)
                // A null label is stored as empty so that the filter below removes it.
                installedApps[pack] = name ?: ""
            }
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
        // Apps without a label are dropped; the rest are ordered by label
        return installedApps
            .filter { (_, name) ->
                name.isNotEmpty()
            }.toList()
            .sortedWith(AppNameComparator())
            .toMap()
    }
}
