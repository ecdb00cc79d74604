/*
 * Stores notification history per app in notification_block_history_info: the package name, the
 * last receive timestamp, a block count and a blocked flag. insert goes through an INSERT OR
 * REPLACE adapter, and deleteAll runs the statement held by a DeleteBlockHistoryQuery. Both reads
 * share the private query helper that maps cursor rows; getAll and getByPackageName differ only in
 * their SQL and its bound argument.
 */
package org.syretec.torlelio.database.notificationBlockHistory;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.features.notification.DeleteBlockHistoryQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes notification_block_history_info rows, each mapped to a
 * NotificationBlockHistoryInfo.
 */
public final class NotificationBlockHistoryDaoImpl implements NotificationBlockHistoryDao {

    private final RoomDatabase database;
    private final EntityInsertionAdapter<NotificationBlockHistoryInfo> insertionAdapterOfInfo;
    private final DeleteBlockHistoryQuery deleteAllQuery;

    public NotificationBlockHistoryDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertionAdapterOfInfo = new EntityInsertionAdapter<NotificationBlockHistoryInfo>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `notification_block_history_info` (`app_package_name`,`app_last_notification_receive_timestamp`,`app_notification_block_count`,`is_app_notification_block`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final NotificationBlockHistoryInfo entity) {
                statement.bindString(1, entity.getAppPackageName());
                // The timestamp goes in as a 64-bit integer and is read back with getLong, so no
                // precision is lost; the count is read back with getInt.
                statement.bindLong(2, entity.getAppLastNotificationReceiveTimeStamp());
                statement.bindLong(3, entity.getAppNotificationBlockCount());
                // Stored as 1 or 0; query treats any nonzero value as blocked.
                statement.bindLong(4, entity.isAppNotificationBlock() ? 1 : 0);
            }
        };
        // Built once on the same database; deleteAll acquires its statement on each call and
        // releases it afterwards.
        this.deleteAllQuery = new DeleteBlockHistoryQuery(database);
    }

    @Override
    public void insert(final NotificationBlockHistoryInfo info) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapterOfInfo.insert(info);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<NotificationBlockHistoryInfo> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notification_block_history_info", 0);
        return query(_statement);
    }

    @Override
    public NotificationBlockHistoryInfo getByPackageName(final String packageName) {
        // The 1 tells Room that one argument will be bound; bind indexes start at 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notification_block_history_info WHERE app_package_name = ?", 1);
        _statement.bindString(1, packageName);
        final List<NotificationBlockHistoryInfo> _rows = query(_statement);
        // Only the first row is returned, and a package with no row gives null.
        return _rows.isEmpty() ? null : _rows.get(0);
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it is handed back even if the delete throws and the transaction rolls back.
        final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllQuery.release(_stmt);
        }
    }

    /**
     * Runs the query, maps every row and hands the statement back to Room's pool.
     */
    private List<NotificationBlockHistoryInfo> query(final RoomSQLiteQuery _statement) {
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are found by name once; getColumnIndexOrThrow throws if the table
            // lacks one of these columns.
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_package_name");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "app_last_notification_receive_timestamp");
            final int _cursorIndexOfBlockCount = CursorUtil.getColumnIndexOrThrow(_cursor, "app_notification_block_count");
            final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "is_app_notification_block");
            final List<NotificationBlockHistoryInfo> _result = new ArrayList<NotificationBlockHistoryInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new NotificationBlockHistoryInfo(
                        _cursor.getString(_cursorIndexOfPackageName),
                        _cursor.getLong(_cursorIndexOfTimeStamp),
                        _cursor.getInt(_cursorIndexOfBlockCount),
                        _cursor.getInt(_cursorIndexOfIsBlock) != 0));
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing here means callers hand the statement over; neither getAll nor
            // getByPackageName touches it after query returns.
            _statement.release();
        }
    }
}
