/*
 * Maps ChildApps to child_apps rows with three columns: uid, app_name and package_name. Insert and
 * delete each run one adapter statement inside their own transaction, which is rolled back if the
 * statement throws. getAll reads the whole table into a list in cursor order. app_name and
 * package_name may be null in both directions: null is bound as SQL NULL, and a NULL column is
 * read back as null.
 */
package org.syretec.torlelio.database.childApps;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes child_apps rows, each mapped to a ChildApps.
 */
public final class ChildAppsDaoImpl implements ChildAppsDao {

    private final RoomDatabase database;
    private final EntityInsertionAdapter<ChildApps> insertionAdapterOfChildApps;
    private final EntityDeletionOrUpdateAdapter<ChildApps> deletionAdapterOfChildApps;

    public ChildAppsDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertionAdapterOfChildApps = new EntityInsertionAdapter<ChildApps>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // nullif turns a uid of 0 into NULL, so AUTOINCREMENT assigns the next uid.
                return "INSERT OR REPLACE INTO `child_apps` (`uid`,`app_name`,`package_name`) VALUES (nullif(?, 0),?,?)";
            }

            // Indexes follow the placeholders in the query: 1 is the uid, which the SQL turns into
            // NULL when it is 0, then 2 is the app name and 3 the package name.
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ChildApps entity) {
                statement.bindLong(1, entity.getUid());
                // A null name goes in as NULL because bindString does not accept null.
                if (entity.getAppName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getAppName());
                }
                if (entity.getPackageName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPackageName());
                }
            }
        };
        this.deletionAdapterOfChildApps = new EntityDeletionOrUpdateAdapter<ChildApps>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // Only the uid decides which row goes; a ChildApps with the same names but a
                // different uid removes nothing.
                return "DELETE FROM `child_apps` WHERE `uid` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ChildApps entity) {
                statement.bindLong(1, entity.getUid());
            }
        };
    }

    @Override
    public void insert(final ChildApps childApps) {
        database.assertNotSuspendingTransaction();
        // Even a single statement gets its own begin and end, so a failure between them is rolled
        // back by endTransaction because setTransactionSuccessful never ran.
        database.beginTransaction();
        try {
            insertionAdapterOfChildApps.insert(childApps);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(final ChildApps childApps) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deletionAdapterOfChildApps.handle(childApps);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<ChildApps> getAll() {
        // The pooled query is released in the finally after the cursor is closed, also when
        // mapping a row throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM child_apps", 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            final List<ChildApps> _result = new ArrayList<ChildApps>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each row once and an
            // empty table yields an empty list.
            while (_cursor.moveToNext()) {
                _result.add(new ChildApps(
                        _cursor.getInt(_cursorIndexOfUid),
                        _cursor.isNull(_cursorIndexOfAppName) ? null : _cursor.getString(_cursorIndexOfAppName),
                        _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
