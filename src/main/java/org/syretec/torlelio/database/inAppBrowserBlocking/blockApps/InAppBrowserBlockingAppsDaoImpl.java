/*
 * Keeps in_app_browser_blocking_apps rows and deletes them by app_package_name. insert writes one
 * row through an INSERT OR REPLACE adapter, deleteByPackageName runs a shared compiled DELETE, and
 * getAll reads every row. Each write runs in its own transaction. There is no uid and no
 * entity-based delete, so callers remove an app by its package name string.
 */
package org.syretec.torlelio.database.inAppBrowserBlocking.blockApps;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes in_app_browser_blocking_apps rows, each mapped to an InAppBrowserBlockingApps.
 */
public final class InAppBrowserBlockingAppsDaoImpl implements InAppBrowserBlockingAppsDao {

    private final RoomDatabase database;
    private final EntityInsertionAdapter<InAppBrowserBlockingApps> insertionAdapterOfApps;
    private final SharedSQLiteStatement deleteByPackageNameStatement;

    public InAppBrowserBlockingAppsDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertionAdapterOfApps = new EntityInsertionAdapter<InAppBrowserBlockingApps>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // No nullif here: both values are bound as given, so the caller supplies the
                // package name itself.
                return "INSERT OR REPLACE INTO `in_app_browser_blocking_apps` (`app_package_name`,`app_name`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final InAppBrowserBlockingApps entity) {
                // bindString does not take null, so both the package name and the app name must be
                // non-null.
                statement.bindString(1, entity.getAppPackageName());
                statement.bindString(2, entity.getAppName());
            }
        };
        // The DELETE is compiled once and reused by every deleteByPackageName call; acquire and
        // release bracket each use.
        this.deleteByPackageNameStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM in_app_browser_blocking_apps WHERE app_package_name = ?";
            }
        };
    }

    @Override
    public void insert(final InAppBrowserBlockingApps apps) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapterOfApps.insert(apps);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByPackageName(final String packageName) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByPackageNameStatement.acquire();
        // The value is bound before the transaction opens; a package name with no row deletes
        // nothing and raises no error.
        _stmt.bindString(1, packageName);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // The outer finally returns the statement for reuse even when the delete or the
            // transaction throws.
            deleteByPackageNameStatement.release(_stmt);
        }
    }

    @Override
    public List<InAppBrowserBlockingApps> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM in_app_browser_blocking_apps", 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_package_name");
            final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
            final List<InAppBrowserBlockingApps> _result = new ArrayList<InAppBrowserBlockingApps>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each row becomes one object, with the package name first to match the
                // constructor order.
                _result.add(new InAppBrowserBlockingApps(
                        _cursor.getString(_cursorIndexOfPackageName),
                        _cursor.getString(_cursorIndexOfAppName)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
