package app.inappbrowser.state

import org.syretec.torlelio.database.base.AppDatabase
import org.syretec.torlelio.database.inAppBrowserBlocking.detectedApps.InAppBrowserBlockingDetectedApps

/** The detected apps (apps seen opening a built-in browser), kept in the app's Room database. */
object InAppBrowserBlockingDatabaseManager {
    fun deleteFromLocalDb(packageName: String) {
        AppDatabase.getDatabase().detectedAppsDao().deleteByPackageName(packageName)
    }

    fun getAllDetectedApps(): List<InAppBrowserBlockingDetectedApps>? =
        AppDatabase.getDatabase().detectedAppsDao().all?.filterNotNull()
}
