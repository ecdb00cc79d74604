/*
 * Room data access for the in_app_browser_blocking_detected_apps table, whose rows map to
 * InAppBrowserBlockingDetectedApps with a package name and an app name. Writes go through the
 * shared insert and delete statements built in the constructor, each run in its own transaction.
 * Reads build a RoomSQLiteQuery, resolve cursor columns by name, and close the cursor and release
 * the query on each path. Lookup and delete both match package names with SQL LIKE.
 */
package database.blockedapps;

import android.database.Cursor;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

import androidx.sqlite.db.SupportSQLiteStatement;

import org.syretec.torlelio.database.inAppBrowserBlocking.detectedApps.InAppBrowserBlockingDetectedApps;

public final class BlockedAppsDao implements DetectedAppsDao {
    public final RoomDatabase database;
    public final BlockedAppsInsertAdapter insertAdapter;
    public final BlockedAppsDeleteAdapter deleteAdapter;

    public BlockedAppsDao(@NonNull RoomDatabase database) {
        this.database = database;
        insertAdapter = new BlockedAppsInsertAdapter(database);
        deleteAdapter = new BlockedAppsDeleteAdapter(database);
        new BlockedAppsDeleteAllAdapter(database);
    }

    @Override
    public final void deleteByPackageName(String packageName) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is reused across calls, so it is released in the outer finally even
        // when the transaction throws.
        SupportSQLiteStatement acquire = deleteAdapter.acquire();
        // A null binds SQL NULL, and NULL LIKE anything is never true, so that call deletes no
        // rows.
        if (packageName == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, packageName);
        }
        try {
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            deleteAdapter.release(acquire);
        }
    }

    @Override
    public final InAppBrowserBlockingDetectedApps findByPackageName(String packageName) {
        // Under LIKE, '%' and '_' in the argument act as wildcards and SQLite compares ASCII
        // letters case-insensitively, so 'com_a' also matches 'com.a' or 'COMXA'.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM in_app_browser_blocking_detected_apps where app_package_name like ?", 1);
        if (packageName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, packageName);
        }
        this.database.assertNotSuspendingTransaction();
        InAppBrowserBlockingDetectedApps inAppBrowserBlockingDetectedApps = null;
        String string = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column positions are looked up by name, so table column order does not matter, and a
            // missing column throws before any row is read.
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_package_name");
            int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
            // Only the first matching row is returned, and with no match the result is null.
            if (cursor.moveToFirst()) {
                InAppBrowserBlockingDetectedApps detectedApps = new InAppBrowserBlockingDetectedApps(cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex), !cursor.isNull(appNameIndex) ? cursor.getString(appNameIndex) : string);
                cursor.close();
                query.release();
                return detectedApps;
            }
            cursor.close();
            query.release();
            return inAppBrowserBlockingDetectedApps;
        } catch (Throwable th) {
            cursor.close();
            query.release();
            throw th;
        }
    }

    @Override
    public final ArrayList<InAppBrowserBlockingDetectedApps> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM in_app_browser_blocking_detected_apps", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_package_name");
            int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
            // The list is sized to the row count, and an empty table yields an empty list, not
            // null.
            ArrayList<InAppBrowserBlockingDetectedApps> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new InAppBrowserBlockingDetectedApps(cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex), cursor.isNull(appNameIndex) ? null : cursor.getString(appNameIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void insert(InAppBrowserBlockingDetectedApps inAppBrowserBlockingDetectedApps) {
        // The insert adapter binds and runs INSERT OR REPLACE inside a transaction that commits
        // only if the insert does not throw.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            insertAdapter.insert(inAppBrowserBlockingDetectedApps);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
