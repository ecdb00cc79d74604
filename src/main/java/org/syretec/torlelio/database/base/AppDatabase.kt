/*
 * Defines the app's Room database: abstract DAO accessors, one lazily built shared instance, and
 * the schema migrations from version 2 onward. Every companion accessor, whether a property, a
 * getter or invoke, goes through DatabaseProvider. DatabaseProvider builds the database from the
 * application context on first demand and keeps it in one volatile field. The build registers
 * every migration, so an installed database at any version from 2 to 12 is upgraded step by step
 * along the chain that ends at 13.
 */
package org.syretec.torlelio.database.base

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import android.content.Context
import app.features.notification.NotificationEmailConfigSource as NotificationEmailSwitchDao
import app.streak.PelmeRaRepository as PelmeRaDao
import database.blockedapps.DetectedAppsDao
import org.syretec.torlelio.database.BlockWordWebApp.TorleLioDao
import org.syretec.torlelio.database.childApps.ChildAppsDao
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.database.inAppBrowserBlocking.blockApps.InAppBrowserBlockingAppsDao
import org.syretec.torlelio.database.notificationBlockHistory.NotificationBlockHistoryDao
import org.syretec.torlelio.features.solmedex.solmedexScheduleTime.data.db.SolmeDexScheduleTimeDao

/**
 * Room supplies the body of each abstract DAO accessor below when it builds the database.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun torleLioDao(): TorleLioDao
    abstract fun pelmeRaDao(): PelmeRaDao
    abstract fun notificationEmailSwitchDao(): NotificationEmailSwitchDao
    abstract fun childAppsDao(): ChildAppsDao
    abstract fun notificationBlockHistoryDao(): NotificationBlockHistoryDao
    abstract fun inAppBrowserBlockingAppsDao(): InAppBrowserBlockingAppsDao
    abstract fun inAppBrowserBlockingDetectedAppsDao(): DetectedAppsDao
    abstract fun solmeDexScheduleTimeDao(): SolmeDexScheduleTimeDao

    /**
     * Other names callers use for the DAOs above; each returns the same DAO object.
     */
    fun detectedAppsDao(): DetectedAppsDao = inAppBrowserBlockingDetectedAppsDao()
    fun pelmeRaInfoDao(): PelmeRaDao = pelmeRaDao()
    fun pelmeRaRepository(): PelmeRaDao = pelmeRaDao()
    fun daillylistdata(): PelmeRaDao = pelmeRaDao()

    object DatabaseProvider {
        // Volatile makes a database stored by one thread visible to threads that read it outside
        // the lock, such as through the companion getter.
        @Volatile
        var instance: AppDatabase? = null

        // The lock on the provider object stops two threads that call at once from both seeing
        // null and building two databases.
        @Synchronized
        fun getDatabase(): AppDatabase {
            // If instance has been set to null, for example through the companion setter, the next
            // call builds a new database.
            if (instance == null) {
                // allowMainThreadQueries lets DAO calls run on the UI thread without Room
                // throwing. The order of addMigrations does not matter, because Room picks each
                // step by its start and end versions. From version 2 it can go straight to 4 with
                // MIGRATION_2_4, while version 3 uses MIGRATION_3_4.
                instance = Room
                    .databaseBuilder(
                        BlockerApplication.ContextHolder.getAppContext(),
                        AppDatabase::class.java,
                        "torleLio-database"
                    )
                    .allowMainThreadQueries()
                    .addMigrations(
                        MIGRATION_12_13,
                        MIGRATION_11_12,
                        MIGRATION_10_11,
                        MIGRATION_9_10,
                        MIGRATION_8_9,
                        MIGRATION_7_8,
                        MIGRATION_6_7,
                        MIGRATION_5_6,
                        MIGRATION_4_5,
                        MIGRATION_3_4,
                        MIGRATION_2_4
                    ).build()
            }
            // Non-null here, because the branch above fills instance whenever it was empty.
            return instance!!
        }
    }

    companion object {
        /**
         * The one database of the app is the one DatabaseProvider keeps. The names below are the
         * other ways callers reach it; a caller that builds its own stores it through instance or
         * INSTANCE, and a test can put an in-memory database there before the first call.
         */
        @get:JvmName("instanceOrNull")
        @set:JvmName("setInstanceOrNull")
        var instance: AppDatabase?
            get() = DatabaseProvider.instance
            set(value) {
                // A write here replaces the database for every caller. The JvmName renames above
                // keep this property's JVM getter from clashing with the getInstance() function
                // below.
                DatabaseProvider.instance = value
            }

        var INSTANCE: AppDatabase?
            get() = DatabaseProvider.instance
            set(value) {
                DatabaseProvider.instance = value
            }

        /**
         * getDatabase, getInstance, getAppDatabaseInstance and invoke all return the provider's
         * database and build it on first use.
         */
        fun getDatabase(): AppDatabase = DatabaseProvider.getDatabase()

        fun getInstance(): AppDatabase = DatabaseProvider.getDatabase()

        fun getAppDatabaseInstance(): AppDatabase = DatabaseProvider.getDatabase()

        /**
         * Because AppDatabase is abstract, a caller's AppDatabase() resolves to this operator
         * rather than to a constructor.
         */
        operator fun invoke(): AppDatabase = DatabaseProvider.getDatabase()

        /**
         * The provider builds with the application context, so any context given here leads to the
         * same database.
         */
        @Suppress("UNUSED_PARAMETER")
        fun getDb(context: Context): AppDatabase = DatabaseProvider.getDatabase()

        /**
         * JvmField exposes each migration as a static field for Java callers. MIGRATION_12_13 and
         * MIGRATION_11_12 create tables with the same layout, each keyed by package name, so each
         * table holds one row per app.
         */
        @JvmField
        val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `in_app_browser_blocking_detected_apps` " +
                            "(`app_package_name` TEXT NOT NULL, " +
                            "`app_name` TEXT NOT NULL," +
                            " PRIMARY KEY(`app_package_name`))"
                )
            }
        }

        @JvmField
        val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `in_app_browser_blocking_apps` " +
                            "(`app_package_name` TEXT NOT NULL, " +
                            "`app_name` TEXT NOT NULL," +
                            " PRIMARY KEY(`app_package_name`))"
                )
            }
        }

        @JvmField
        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // day_number is the primary key, so the table holds at most one schedule row per
                // day.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `solmedex_schedule_time_item` " +
                            "(`day_number` INTEGER NOT NULL, " +
                            "`day_name` TEXT NOT NULL, " +
                            "`start_time` INTEGER NOT NULL, " +
                            "`end_time` INTEGER NOT NULL, " +
                            "`duration_in_minute` INTEGER NOT NULL," +
                            " PRIMARY KEY(`day_number`))"
                )
            }
        }

        @JvmField
        val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite has no boolean type, so each is_ flag column stores 0 or 1 as an INTEGER.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `notification_email_switch_config` " +
                            "(`feature_id` TEXT NOT NULL, " +
                            "`feature_display_name` TEXT NOT NULL, " +
                            "`is_feature_has_email` INTEGER NOT NULL, " +
                            "`is_feature_has_notification` INTEGER NOT NULL, " +
                            "`is_email_active` INTEGER NOT NULL, " +
                            "`is_notification_active` INTEGER NOT NULL," +
                            " PRIMARY KEY(`feature_id`))"
                )
            }
        }

        @JvmField
        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Only is_app_notification_block has a default, so an insert must supply the other
                // NOT NULL columns. Keying on app_package_name allows one row per app.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `notification_block_history_info` " +
                            "(`app_last_notification_receive_timestamp` INTEGER NOT NULL, " +
                            "`is_app_notification_block` INTEGER NOT NULL DEFAULT 0, " +
                            "`app_notification_block_count` INTEGER NOT NULL, " +
                            "`app_package_name` TEXT PRIMARY KEY NOT NULL)"
                )
            }
        }

        @JvmField
        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite needs a default when a NOT NULL column is added, so every existing streak
                // row gets is_premium 0. This step relies on MIGRATION_6_7 having created the
                // table earlier in the chain.
                database.execSQL("ALTER TABLE `streak_history_info` ADD COLUMN is_premium INTEGER NOT NULL DEFAULT 0")
            }
        }

        @JvmField
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // start_data is the primary key, so two streaks with the same start value cannot
                // both be stored.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `streak_history_info` " +
                            "(`end_date` INTEGER NOT NULL, " +
                            "`end_date_day` TEXT NOT NULL, " +
                            "`start_date_day` TEXT NOT NULL, " +
                            "`days_count` INTEGER NOT NULL, " +
                            "`start_data` INTEGER PRIMARY KEY NOT NULL)"
                )
            }
        }

        @JvmField
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both new columns are nullable TEXT, so existing rows get NULL. Either statement
                // fails on a table that already has that column.
                database.execSQL("ALTER TABLE blocker_x ADD COLUMN firebase_id TEXT")
                database.execSQL("ALTER TABLE blocker_x ADD COLUMN web_uid TEXT")
            }
        }

        @JvmField
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // AUTOINCREMENT makes SQLite hand out uid values that are never reused, even after
                // rows are deleted.
                database.execSQL("CREATE TABLE IF NOT EXISTS `child_apps` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_name` TEXT, `package_name` TEXT)")
            }
        }

        @JvmField
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Adds only white_list_package_name, unlike MIGRATION_2_4, which also adds
                // is_supported for databases that start at version 2.
                database.execSQL("ALTER TABLE blocker_x  ADD COLUMN white_list_package_name TEXT")
            }
        }
        @JvmField
        val MIGRATION_2_4 = object : Migration(2, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create the new column "is_supported" as Boolean type
                database.execSQL("ALTER TABLE blocker_x ADD COLUMN is_supported INTEGER NOT NULL DEFAULT 0")
                // Existing rows get is_supported 0 from the default and NULL for
                // white_list_package_name.
                database.execSQL("ALTER TABLE blocker_x ADD COLUMN white_list_package_name TEXT")
            }
        }
    }
}
