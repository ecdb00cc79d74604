/*
 * Implements the abstract AppDatabase on Room. It creates, validates, clears and drops eight
 * SQLite tables, and it hands out eight DAO objects that all share this instance's open helper.
 * Room first calls createOpenHelper. Its delegate builds the tables on a fresh file and checks
 * each table's shape after creation or migration. When the database opens, the delegate also
 * starts the invalidation tracker and runs any registered callbacks. The same eight table names
 * are repeated in clearAllTables, createInvalidationTracker, createAllTables, dropAllTables and
 * onValidateSchema, so all five must change together when a table is added, renamed or removed.
 */
package org.syretec.torlelio.database.base

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import org.syretec.torlelio.database.BlockWordWebApp.TorleLioDao
import org.syretec.torlelio.database.childApps.ChildAppsDao
import org.syretec.torlelio.database.inAppBrowserBlocking.blockApps.InAppBrowserBlockingAppsDao
import database.blockedapps.DetectedAppsDao as InAppBrowserBlockingDetectedAppsDao
import org.syretec.torlelio.database.notificationBlockHistory.NotificationBlockHistoryDao
import app.streak.PelmeRaRepository as PelmeRaDao
import org.syretec.torlelio.features.solmedex.solmedexScheduleTime.data.db.SolmeDexScheduleTimeDao
import app.features.notification.NotificationEmailConfigSource as NotificationEmailSwitchDao

/**
 * Silences the lint warnings about the underscore in the class name and about unchecked casts.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
class AppDatabase_Impl : AppDatabase() {
    /**
     * Each DAO is built on first access from this database and then reused for every later call.
     * Kotlin's default lazy mode is synchronized, so concurrent first calls still produce one
     * instance. The seven fields below follow the same pattern.
     */
    val _torleLioDao by lazy {
        org.syretec.torlelio.database.BlockWordWebApp.TorleLioDaoImpl(this)
    }

    val _childAppsDao by lazy {
        org.syretec.torlelio.database.childApps.ChildAppsDaoImpl(this)
    }

    val _pelmeRaDao by lazy {
        app.streak.PelmeRaDao(this)
    }

    val _notificationEmailSwitchDao by lazy {
        app.features.notification.NotificationEmailSwitchDaoImpl(this)
    }

    val _notificationBlockHistoryDao by lazy {
        org.syretec.torlelio.database.notificationBlockHistory.NotificationBlockHistoryDaoImpl(this)
    }

    val _inAppBrowserBlockingAppsDao by lazy {
        org.syretec.torlelio.database.inAppBrowserBlocking.blockApps.InAppBrowserBlockingAppsDaoImpl(this)
    }

    val _inAppBrowserBlockingDetectedAppsDao by lazy {
        database.blockedapps.BlockedAppsDao(this)
    }

    val _solmeDexScheduleTimeDao by lazy {
        org.syretec.torlelio.features.solmedex.solmedexScheduleTime.data.db.SolmeDexScheduleTimeDaoImpl(this)
    }

    /**
     * Empties every entity table but keeps the tables themselves. room_master_table is untouched,
     * so the identity check on the next open still passes. assertNotMainThread throws if this runs
     * on the main thread, unless main-thread queries were allowed in the configuration.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        // Getting the writable database opens the file first, and creates or migrates it if
        // needed, before any delete runs.
        val _db = openHelper.writableDatabase
        try {
            // All eight deletes share one transaction. Either every table is emptied, or a
            // throwing DELETE skips setTransactionSuccessful and endTransaction rolls all of them
            // back.
            super.beginTransaction()
            // Deleting rows does not reset AUTOINCREMENT counters. If the last blocker_x uid was
            // 57, the first insert after clearing still gets 58.
            _db.execSQL("DELETE FROM `blocker_x`")
            _db.execSQL("DELETE FROM `child_apps`")
            _db.execSQL("DELETE FROM `streak_history_info`")
            _db.execSQL("DELETE FROM `notification_block_history_info`")
            _db.execSQL("DELETE FROM `in_app_browser_blocking_apps`")
            _db.execSQL("DELETE FROM `in_app_browser_blocking_detected_apps`")
            _db.execSQL("DELETE FROM `notification_email_switch_config`")
            _db.execSQL("DELETE FROM `solmedex_schedule_time_item`")
            // Marks success only after the last delete has run. Without this call, endTransaction
            // would discard all eight deletes.
            super.setTransactionSuccessful()
        } finally {
            // Sits in finally so the transaction is always closed. The checkpoint and VACUUM below
            // then run whether the deletes succeeded or failed.
            super.endTransaction()
            // A FULL checkpoint copies the write-ahead log pages into the main file so the
            // following VACUUM can shrink it. The returned cursor is closed at once because its
            // rows are not used.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite rejects VACUUM inside a transaction. If the caller wrapped clearAllTables in
            // its own transaction, ending the inner one leaves inTransaction true, and VACUUM is
            // skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Builds the tracker that records writes to the listed tables and notifies observers, such as
     * DAO queries that return observable results. A table missing from this list would never
     * trigger those notifications.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // There are no FTS shadow tables and no views in this schema, so both maps stay empty.
        val shadowTablesMap = HashMap<String, String>()
        val viewTables = HashMap<String, Set<String>>()
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "blocker_x",
            "child_apps",
            "streak_history_info",
            "notification_block_history_info",
            "in_app_browser_blocking_apps",
            "in_app_browser_blocking_detected_apps",
            "notification_email_switch_config",
            "solmedex_schedule_time_item"
        )
    }

    /**
     * Builds the SupportSQLiteOpenHelper that opens the file. RoomOpenHelper compares the stored
     * identity string with the expected one, then calls the delegate below to create, migrate or
     * validate.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(
            config,
            object : RoomOpenHelper.Delegate(13) {
                // Runs only when the database file is new. IF NOT EXISTS lets a table that is
                // already present pass without error. The tables are created first, and the
                // identity row is written last.
                override fun createAllTables(db: SupportSQLiteDatabase) {
                    // uid uses AUTOINCREMENT, so SQLite never hands out a uid again after its row
                    // is deleted. Every column except uid and is_supported may hold NULL.
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `blocker_x` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `block_name` TEXT, `web_or_app` TEXT, `package_name` TEXT, `white_list_package_name` TEXT, `firebase_id` TEXT, `web_uid` TEXT, `is_supported` INTEGER NOT NULL)"
                    )
                    // Same AUTOINCREMENT key as blocker_x. app_name and package_name may be NULL,
                    // and nothing stops two rows from sharing a package_name.
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `child_apps` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_name` TEXT, `package_name` TEXT)"
                    )
                    // start_data is the sole primary key, so two rows with the same start value
                    // conflict. All six columns are NOT NULL.
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `streak_history_info` (`start_data` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `end_date_day` TEXT NOT NULL, `start_date_day` TEXT NOT NULL, `is_premium` INTEGER NOT NULL, `days_count` INTEGER NOT NULL, PRIMARY KEY(`start_data`))"
                    )
                    // Keyed by app_package_name, so the table holds at most one row per package.
                    // The timestamp, count and flag columns are all NOT NULL.
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `notification_block_history_info` (`app_package_name` TEXT NOT NULL, `app_last_notification_receive_timestamp` INTEGER NOT NULL, `app_notification_block_count` INTEGER NOT NULL, `is_app_notification_block` INTEGER NOT NULL, PRIMARY KEY(`app_package_name`))"
                    )
                    // Keyed by app_package_name with a required app_name. The next table has
                    // exactly the same shape.
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `in_app_browser_blocking_apps` (`app_package_name` TEXT NOT NULL, `app_name` TEXT NOT NULL, PRIMARY KEY(`app_package_name`))"
                    )
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `in_app_browser_blocking_detected_apps` (`app_package_name` TEXT NOT NULL, `app_name` TEXT NOT NULL, PRIMARY KEY(`app_package_name`))"
                    )
                    // Keyed by feature_id. The four flag columns are stored as NOT NULL integers.
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `notification_email_switch_config` (`feature_id` TEXT NOT NULL, `feature_display_name` TEXT NOT NULL, `is_feature_has_email` INTEGER NOT NULL, `is_feature_has_notification` INTEGER NOT NULL, `is_email_active` INTEGER NOT NULL, `is_notification_active` INTEGER NOT NULL, PRIMARY KEY(`feature_id`))"
                    )
                    // day_number is the primary key, so there can be at most one schedule row per
                    // day number.
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `solmedex_schedule_time_item` (`day_number` INTEGER NOT NULL, `day_name` TEXT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `duration_in_minute` INTEGER NOT NULL, PRIMARY KEY(`day_number`))"
                    )
                    // Room's bookkeeping table. It holds a single row carrying the schema identity
                    // string.
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                    )
                    // The string written here must equal the first hash passed to RoomOpenHelper
                    // below. On each open, Room compares the stored value with that hash and
                    // refuses to open on a mismatch.
                    db.execSQL(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd980d2b8488ce25cd0a466733189409a')"
                    )
                }

                // Called when Room rebuilds the database instead of migrating it. All eight tables
                // are removed, and then each registered callback gets onDestructiveMigration with
                // the same handle.
                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `blocker_x`")
                    db.execSQL("DROP TABLE IF EXISTS `child_apps`")
                    db.execSQL("DROP TABLE IF EXISTS `streak_history_info`")
                    db.execSQL("DROP TABLE IF EXISTS `notification_block_history_info`")
                    db.execSQL("DROP TABLE IF EXISTS `in_app_browser_blocking_apps`")
                    db.execSQL("DROP TABLE IF EXISTS `in_app_browser_blocking_detected_apps`")
                    db.execSQL("DROP TABLE IF EXISTS `notification_email_switch_config`")
                    db.execSQL("DROP TABLE IF EXISTS `solmedex_schedule_time_item`")
                    // mCallbacks is null when the configuration registered no callbacks, so the
                    // loop is skipped.
                    if (mCallbacks != null) {
                        for (i in this@AppDatabase_Impl.mCallbacks!!.indices) {
                            this@AppDatabase_Impl.mCallbacks!![i].onDestructiveMigration(db)
                        }
                    }
                }

                // Runs after createAllTables on a new file. It only forwards the event to each
                // registered callback, in list order.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    if (mCallbacks != null) {
                        for (i in this@AppDatabase_Impl.mCallbacks!!.indices) {
                            this@AppDatabase_Impl.mCallbacks!![i].onCreate(db)
                        }
                    }
                }

                // Stores the open handle before starting the invalidation tracker, which installs
                // its tracking on that handle. Callbacks run last, so they receive a database that
                // is already being tracked.
                override fun onOpen(db: SupportSQLiteDatabase) {
                    this@AppDatabase_Impl.mDatabase = db
                    this@AppDatabase_Impl.internalInitInvalidationTracker(db)
                    if (mCallbacks != null) {
                        for (i in this@AppDatabase_Impl.mCallbacks!!.indices) {
                            this@AppDatabase_Impl.mCallbacks!![i].onOpen(db)
                        }
                    }
                }

                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    // Removes any FTS content-sync triggers before migrations run, so migration
                    // steps that alter tables are not blocked by them.
                    dropFtsSyncTriggers(db)
                }

                // For each table, builds the expected columns, foreign keys and indices, reads the
                // live definition with TableInfo.read, and compares the two. It returns at the
                // first mismatch, so later tables are not checked. A false result makes Room fail
                // the open with the message text.
                override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
                    // The capacity 8 matches the column count. The map must list exactly the
                    // columns the CREATE statement defines, no more and no fewer.
                    val _columnsTorleLio = HashMap<String, TableInfo.Column>(8)
                    // primaryKeyPosition 1 marks the first column of the primary key, and 0 marks
                    // a column outside the key. notNull must mirror the NOT NULL clauses in
                    // createAllTables.
                    _columnsTorleLio["uid"] = TableInfo.Column(
                        name = "uid",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 1,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsTorleLio["block_name"] = TableInfo.Column(
                        name = "block_name",
                        type = "TEXT",
                        notNull = false,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsTorleLio["web_or_app"] = TableInfo.Column(
                        name = "web_or_app",
                        type = "TEXT",
                        notNull = false,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsTorleLio["package_name"] = TableInfo.Column(
                        name = "package_name",
                        type = "TEXT",
                        notNull = false,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsTorleLio["white_list_package_name"] = TableInfo.Column(
                        name = "white_list_package_name",
                        type = "TEXT",
                        notNull = false,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsTorleLio["firebase_id"] = TableInfo.Column(
                        name = "firebase_id",
                        type = "TEXT",
                        notNull = false,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsTorleLio["web_uid"] = TableInfo.Column(
                        name = "web_uid",
                        type = "TEXT",
                        notNull = false,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsTorleLio["is_supported"] = TableInfo.Column(
                        name = "is_supported",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    // The empty sets declare that blocker_x is expected to have no foreign keys
                    // and no indices.
                    val _foreignKeysTorleLio = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesTorleLio = HashSet<TableInfo.Index>(0)
                    val _infoTorleLio = TableInfo("blocker_x", _columnsTorleLio, _foreignKeysTorleLio, _indicesTorleLio)
                    // Reads the current table definition from the open database so it can be
                    // compared with the expected one.
                    val _existingTorleLio = TableInfo.read(db, "blocker_x")
                    // Equality compares the table name, column names, types, nullability and key
                    // positions. For example, a file whose blocker_x lacks is_supported yields 7
                    // columns against the expected 8, and this branch returns false.
                    if (_infoTorleLio != _existingTorleLio) {
                        // The message names the table and its entity class, then prints the
                        // expected and found layouts so the difference can be read from the error.
                        return ValidationResult(false, "blocker_x(org.syretec.torlelio.database.BlockWordWebApp.TorleLio).\n Expected:\n" + _infoTorleLio + "\n Found:\n" + _existingTorleLio)
                    }
                    // child_apps is checked the same way, with its uid key plus two nullable TEXT
                    // columns.
                    val _columnsChildApps = HashMap<String, TableInfo.Column>(3)
                    _columnsChildApps["uid"] = TableInfo.Column(
                        name = "uid",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 1,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsChildApps["app_name"] = TableInfo.Column(
                        name = "app_name",
                        type = "TEXT",
                        notNull = false,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsChildApps["package_name"] = TableInfo.Column(
                        name = "package_name",
                        type = "TEXT",
                        notNull = false,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    val _foreignKeysChildApps = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesChildApps = HashSet<TableInfo.Index>(0)
                    val _infoChildApps = TableInfo("child_apps", _columnsChildApps, _foreignKeysChildApps, _indicesChildApps)
                    val _existingChildApps = TableInfo.read(db, "child_apps")
                    if (_infoChildApps != _existingChildApps) {
                        return ValidationResult(false, "child_apps(org.syretec.torlelio.database.childApps.ChildApps).\n Expected:\n" + _infoChildApps + "\n Found:\n" + _existingChildApps)
                    }
                    // streak_history_info expects six NOT NULL columns, with start_data as the
                    // key. Its entity column is start_data, while its sibling is end_date.
                    val _columnsPelmeRaInfo = HashMap<String, TableInfo.Column>(6)
                    _columnsPelmeRaInfo["start_data"] = TableInfo.Column(
                        name = "start_data",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 1,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsPelmeRaInfo["end_date"] = TableInfo.Column(
                        name = "end_date",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsPelmeRaInfo["end_date_day"] = TableInfo.Column(
                        name = "end_date_day",
                        type = "TEXT",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsPelmeRaInfo["start_date_day"] = TableInfo.Column(
                        name = "start_date_day",
                        type = "TEXT",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsPelmeRaInfo["is_premium"] = TableInfo.Column(
                        name = "is_premium",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsPelmeRaInfo["days_count"] = TableInfo.Column(
                        name = "days_count",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    val _foreignKeysPelmeRaInfo = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesPelmeRaInfo = HashSet<TableInfo.Index>(0)
                    val _infoPelmeRaInfo = TableInfo("streak_history_info", _columnsPelmeRaInfo, _foreignKeysPelmeRaInfo, _indicesPelmeRaInfo)
                    val _existingPelmeRaInfo = TableInfo.read(db, "streak_history_info")
                    if (_infoPelmeRaInfo != _existingPelmeRaInfo) {
                        return ValidationResult(false, "streak_history_info(org.syretec.torlelio.database.pelmeRaInfo.PelmeRaInfo).\n Expected:\n" + _infoPelmeRaInfo + "\n Found:\n" + _existingPelmeRaInfo)
                    }
                    // Four expected columns. app_package_name is the key, and every column is NOT
                    // NULL.
                    val _columnsNotificationBlockHistoryInfo = HashMap<String, TableInfo.Column>(4)
                    _columnsNotificationBlockHistoryInfo["app_package_name"] = TableInfo.Column(
                        name = "app_package_name",
                        type = "TEXT",
                        notNull = true,
                        primaryKeyPosition = 1,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsNotificationBlockHistoryInfo["app_last_notification_receive_timestamp"] = TableInfo.Column(
                        name = "app_last_notification_receive_timestamp",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsNotificationBlockHistoryInfo["app_notification_block_count"] = TableInfo.Column(
                        name = "app_notification_block_count",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsNotificationBlockHistoryInfo["is_app_notification_block"] = TableInfo.Column(
                        name = "is_app_notification_block",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    val _foreignKeysNotificationBlockHistoryInfo = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesNotificationBlockHistoryInfo = HashSet<TableInfo.Index>(0)
                    val _infoNotificationBlockHistoryInfo = TableInfo("notification_block_history_info", _columnsNotificationBlockHistoryInfo, _foreignKeysNotificationBlockHistoryInfo, _indicesNotificationBlockHistoryInfo)
                    val _existingNotificationBlockHistoryInfo = TableInfo.read(db, "notification_block_history_info")
                    if (_infoNotificationBlockHistoryInfo != _existingNotificationBlockHistoryInfo) {
                        return ValidationResult(false, "notification_block_history_info(org.syretec.torlelio.database.notificationBlockHistory.NotificationBlockHistoryInfo).\n Expected:\n" + _infoNotificationBlockHistoryInfo + "\n Found:\n" + _existingNotificationBlockHistoryInfo)
                    }
                    // Two expected columns, both NOT NULL, keyed by app_package_name. The
                    // detected-apps table below expects the identical layout.
                    val _columnsInAppBrowserBlockingApps = HashMap<String, TableInfo.Column>(2)
                    _columnsInAppBrowserBlockingApps["app_package_name"] = TableInfo.Column(
                        name = "app_package_name",
                        type = "TEXT",
                        notNull = true,
                        primaryKeyPosition = 1,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsInAppBrowserBlockingApps["app_name"] = TableInfo.Column(
                        name = "app_name",
                        type = "TEXT",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    val _foreignKeysInAppBrowserBlockingApps = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesInAppBrowserBlockingApps = HashSet<TableInfo.Index>(0)
                    val _infoInAppBrowserBlockingApps = TableInfo("in_app_browser_blocking_apps", _columnsInAppBrowserBlockingApps, _foreignKeysInAppBrowserBlockingApps, _indicesInAppBrowserBlockingApps)
                    val _existingInAppBrowserBlockingApps = TableInfo.read(db, "in_app_browser_blocking_apps")
                    if (_infoInAppBrowserBlockingApps != _existingInAppBrowserBlockingApps) {
                        return ValidationResult(false, "in_app_browser_blocking_apps(org.syretec.torlelio.database.inAppBrowserBlocking.blockApps.InAppBrowserBlockingApps).\n Expected:\n" + _infoInAppBrowserBlockingApps + "\n Found:\n" + _existingInAppBrowserBlockingApps)
                    }
                    val _columnsInAppBrowserBlockingDetectedApps = HashMap<String, TableInfo.Column>(2)
                    _columnsInAppBrowserBlockingDetectedApps["app_package_name"] = TableInfo.Column(
                        name = "app_package_name",
                        type = "TEXT",
                        notNull = true,
                        primaryKeyPosition = 1,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsInAppBrowserBlockingDetectedApps["app_name"] = TableInfo.Column(
                        name = "app_name",
                        type = "TEXT",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    val _foreignKeysInAppBrowserBlockingDetectedApps = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesInAppBrowserBlockingDetectedApps = HashSet<TableInfo.Index>(0)
                    val _infoInAppBrowserBlockingDetectedApps = TableInfo("in_app_browser_blocking_detected_apps", _columnsInAppBrowserBlockingDetectedApps, _foreignKeysInAppBrowserBlockingDetectedApps, _indicesInAppBrowserBlockingDetectedApps)
                    val _existingInAppBrowserBlockingDetectedApps = TableInfo.read(db, "in_app_browser_blocking_detected_apps")
                    if (_infoInAppBrowserBlockingDetectedApps != _existingInAppBrowserBlockingDetectedApps) {
                        return ValidationResult(false, "in_app_browser_blocking_detected_apps(org.syretec.torlelio.database.inAppBrowserBlocking.detectedApps.InAppBrowserBlockingDetectedApps).\n Expected:\n" + _infoInAppBrowserBlockingDetectedApps + "\n Found:\n" + _existingInAppBrowserBlockingDetectedApps)
                    }
                    // Six expected columns keyed by feature_id. Two are TEXT and four are flag
                    // integers.
                    val _columnsNotificationEmailSwitchConfig = HashMap<String, TableInfo.Column>(6)
                    _columnsNotificationEmailSwitchConfig["feature_id"] = TableInfo.Column(
                        name = "feature_id",
                        type = "TEXT",
                        notNull = true,
                        primaryKeyPosition = 1,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsNotificationEmailSwitchConfig["feature_display_name"] = TableInfo.Column(
                        name = "feature_display_name",
                        type = "TEXT",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsNotificationEmailSwitchConfig["is_feature_has_email"] = TableInfo.Column(
                        name = "is_feature_has_email",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsNotificationEmailSwitchConfig["is_feature_has_notification"] = TableInfo.Column(
                        name = "is_feature_has_notification",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsNotificationEmailSwitchConfig["is_email_active"] = TableInfo.Column(
                        name = "is_email_active",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsNotificationEmailSwitchConfig["is_notification_active"] = TableInfo.Column(
                        name = "is_notification_active",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    val _foreignKeysNotificationEmailSwitchConfig = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesNotificationEmailSwitchConfig = HashSet<TableInfo.Index>(0)
                    val _infoNotificationEmailSwitchConfig = TableInfo("notification_email_switch_config", _columnsNotificationEmailSwitchConfig, _foreignKeysNotificationEmailSwitchConfig, _indicesNotificationEmailSwitchConfig)
                    val _existingNotificationEmailSwitchConfig = TableInfo.read(db, "notification_email_switch_config")
                    if (_infoNotificationEmailSwitchConfig != _existingNotificationEmailSwitchConfig) {
                        return ValidationResult(false, "notification_email_switch_config(org.syretec.torlelio.features.notificationEmailShowConfig.notificaitonEmailConfig.data.db.NotificationEmailSwitchConfig).\n Expected:\n" + _infoNotificationEmailSwitchConfig + "\n Found:\n" + _existingNotificationEmailSwitchConfig)
                    }
                    // Five expected columns keyed by day_number. Time and duration values are
                    // stored as NOT NULL integers.
                    val _columnsSolmedexScheduleTimeItem = HashMap<String, TableInfo.Column>(5)
                    _columnsSolmedexScheduleTimeItem["day_number"] = TableInfo.Column(
                        name = "day_number",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 1,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsSolmedexScheduleTimeItem["day_name"] = TableInfo.Column(
                        name = "day_name",
                        type = "TEXT",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsSolmedexScheduleTimeItem["start_time"] = TableInfo.Column(
                        name = "start_time",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsSolmedexScheduleTimeItem["end_time"] = TableInfo.Column(
                        name = "end_time",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsSolmedexScheduleTimeItem["duration_in_minute"] = TableInfo.Column(
                        name = "duration_in_minute",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    val _foreignKeysSolmedexScheduleTimeItem = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesSolmedexScheduleTimeItem = HashSet<TableInfo.Index>(0)
                    val _infoSolmedexScheduleTimeItem = TableInfo("solmedex_schedule_time_item", _columnsSolmedexScheduleTimeItem, _foreignKeysSolmedexScheduleTimeItem, _indicesSolmedexScheduleTimeItem)
                    val _existingSolmedexScheduleTimeItem = TableInfo.read(db, "solmedex_schedule_time_item")
                    if (_infoSolmedexScheduleTimeItem != _existingSolmedexScheduleTimeItem) {
                        return ValidationResult(false, "solmedex_schedule_time_item(org.syretec.torlelio.features.solmedex.solmedexScheduleTime.data.db.SolmeDexScheduleTimeItemModel).\n Expected:\n" + _infoSolmedexScheduleTimeItem + "\n Found:\n" + _existingSolmedexScheduleTimeItem)
                    }
                    // Reached only when all eight tables matched their expected definitions.
                    return ValidationResult(true, null)
                }
            },
            "d980d2b8488ce25cd0a466733189409a",
            "b3154d877611210a9f61efc71026c460"
        )
        // Passes the database name and the RoomOpenHelper callback to the helper configuration. A
        // null name gives an in-memory database.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
        // The factory comes from the configuration, so the helper type depends on what the
        // database builder was given.
        val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * Returns an empty list, so this class contributes no automatic migration steps.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        return _autoMigrations
    }

    /**
     * No AutoMigrationSpec classes are required, which matches the empty migration list above.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Maps each DAO interface to an empty list, meaning none of them needs a type converter
     * supplied through the builder.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(NotificationBlockHistoryDao::class.java, emptyList())
        _typeConvertersMap.put(InAppBrowserBlockingAppsDao::class.java, emptyList())
        _typeConvertersMap.put(ChildAppsDao::class.java, emptyList())
        _typeConvertersMap.put(InAppBrowserBlockingDetectedAppsDao::class.java, emptyList())
        _typeConvertersMap.put(SolmeDexScheduleTimeDao::class.java, emptyList())
        _typeConvertersMap.put(PelmeRaDao::class.java, emptyList())
        _typeConvertersMap.put(NotificationEmailSwitchDao::class.java, emptyList())
        _typeConvertersMap.put(TorleLioDao::class.java, emptyList())
        return _typeConvertersMap
    }

    /**
     * Each accessor returns the lazily created instance, so repeated calls on the same database
     * give the same DAO object.
     */
    override fun torleLioDao(): TorleLioDao = _torleLioDao

    override fun pelmeRaDao(): PelmeRaDao = _pelmeRaDao

    override fun notificationEmailSwitchDao(): NotificationEmailSwitchDao = _notificationEmailSwitchDao

    override fun childAppsDao(): ChildAppsDao = _childAppsDao

    override fun notificationBlockHistoryDao(): NotificationBlockHistoryDao = _notificationBlockHistoryDao

    override fun inAppBrowserBlockingAppsDao(): InAppBrowserBlockingAppsDao = _inAppBrowserBlockingAppsDao

    override fun inAppBrowserBlockingDetectedAppsDao(): InAppBrowserBlockingDetectedAppsDao = _inAppBrowserBlockingDetectedAppsDao

    override fun solmeDexScheduleTimeDao(): SolmeDexScheduleTimeDao = _solmeDexScheduleTimeDao
}
