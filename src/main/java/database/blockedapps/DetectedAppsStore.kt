/*
 * Reads and writes detected-app rows through the shared Room database held in
 * AppDatabase.instance. Each method first builds that database lazily if it is still null, using
 * identical settings, and then goes through detectedAppsDao(). Whichever method runs first creates
 * the instance, and both then reuse it.
 */
package database.blockedapps

import androidx.room.Room

import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.database.base.AppDatabase
import org.syretec.torlelio.database.inAppBrowserBlocking.detectedApps.InAppBrowserBlockingDetectedApps

object DetectedAppsStore {
    /**
     * Looks up one detected app by package name, opening the database on first use.
     */
    fun getDetectedApp(packageName: String): InAppBrowserBlockingDetectedApps? {
        // allowMainThreadQueries lets these calls block the calling thread, including the UI
        // thread. Room chains the listed migrations to reach the current schema. A version-2 file,
        // for example, takes 2→4 and then 4→5 and onward, while a version-3 file starts at 3→4.
        if (AppDatabase.instance == null) {
            AppDatabase.instance =
                Room.databaseBuilder(
                    BlockerApplication.getAppContext(), AppDatabase::class.java,
                    "torleLio-database"
                )
                    .allowMainThreadQueries()
                    .addMigrations(
                        AppDatabase.MIGRATION_3_4,
                        AppDatabase.MIGRATION_4_5,
                        AppDatabase.MIGRATION_5_6,
                        AppDatabase.MIGRATION_6_7,
                        AppDatabase.MIGRATION_7_8,
                        AppDatabase.MIGRATION_8_9,
                        AppDatabase.MIGRATION_9_10,
                        AppDatabase.MIGRATION_10_11,
                        AppDatabase.MIGRATION_11_12,
                        AppDatabase.MIGRATION_12_13,
                        AppDatabase.MIGRATION_2_4
                    )
                    .build()
        }
        // Gives null if the instance is still missing, the DAO is null, or no row matches.
        return if (AppDatabase.instance != null) AppDatabase.instance!!.detectedAppsDao()
            ?.findByPackageName(packageName) else null
    }

    /**
     * Records a detected app from its package and display name, building the database first if
     * needed. This is the same build as in getDetectedApp.
     */
    fun addDetectedApp(packageName: String, appName: String) {
        if (AppDatabase.instance == null) {
            AppDatabase.instance =
                Room.databaseBuilder(
                    BlockerApplication.getAppContext(), AppDatabase::class.java,
                    "torleLio-database"
                )
                    .allowMainThreadQueries()
                    .addMigrations(
                        AppDatabase.MIGRATION_3_4,
                        AppDatabase.MIGRATION_4_5,
                        AppDatabase.MIGRATION_5_6,
                        AppDatabase.MIGRATION_6_7,
                        AppDatabase.MIGRATION_7_8,
                        AppDatabase.MIGRATION_8_9,
                        AppDatabase.MIGRATION_9_10,
                        AppDatabase.MIGRATION_10_11,
                        AppDatabase.MIGRATION_11_12,
                        AppDatabase.MIGRATION_12_13,
                        AppDatabase.MIGRATION_2_4
                    )
                    .build()
        }
        // The insert is skipped silently when the DAO is null. How an existing package name is
        // handled is decided by the DAO's insert definition.
        if (AppDatabase.instance != null) AppDatabase.instance!!.detectedAppsDao()?.insert(
            InAppBrowserBlockingDetectedApps(packageName, appName)
        )
    }
}
