/*
 * Data-access contract for recorded detected apps, keyed by their package name.
 */
package database.blockedapps

import java.util.ArrayList

import org.syretec.torlelio.database.inAppBrowserBlocking.detectedApps.InAppBrowserBlockingDetectedApps

interface DetectedAppsDao {
    fun insert(detectedApps: InAppBrowserBlockingDetectedApps)

    /**
     * Returns null when no row matches the given package name.
     */
    fun findByPackageName(packageName: String): InAppBrowserBlockingDetectedApps?

    fun deleteByPackageName(packageName: String)

    /**
     * Both the list and its elements are nullable, so callers must check each.
     */
    val all: ArrayList<InAppBrowserBlockingDetectedApps?>?
}
