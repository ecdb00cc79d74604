package org.syretec.torlelio.database.inAppBrowserBlocking.blockApps

/**
 * Apps whose in-app browser is blocked, kept in the in_app_browser_blocking_apps table.
 */
interface InAppBrowserBlockingAppsDao {
    /**
     * A row with the same package name is replaced.
     */
    fun insert(apps: InAppBrowserBlockingApps)

    fun getAll(): List<InAppBrowserBlockingApps>

    fun deleteByPackageName(packageName: String)
}
