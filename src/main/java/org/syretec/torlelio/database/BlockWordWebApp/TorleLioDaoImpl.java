/*
 * Gives the TorleLio DAO its SQL over blocker_x. The constructor builds two reusable adapters on
 * the same RoomDatabase, one for insert and one for delete. insert and delete each wrap their
 * adapter's single statement in a transaction, and getAll runs a SELECT with no arguments and maps
 * every row through the TorleLio constructor. Nullable text passes through bindNullableString on
 * the way in and an isNull check on the way out, so a null field comes back as null rather than as
 * an empty string.
 */
package org.syretec.torlelio.database.BlockWordWebApp;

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
 * Reads and writes blocker_x rows, each mapped to a TorleLio.
 */
public final class TorleLioDaoImpl implements TorleLioDao {

    private final RoomDatabase database;
    private final EntityInsertionAdapter<TorleLio> insertionAdapterOfTorleLio;
    private final EntityDeletionOrUpdateAdapter<TorleLio> deletionAdapterOfTorleLio;

    public TorleLioDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        // The insert adapter compiles its statement once and rebinds it for each entity; bind
        // fills the eight placeholders in query order, uid at index 1 and is_supported at index 8.
        this.insertionAdapterOfTorleLio = new EntityInsertionAdapter<TorleLio>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // nullif turns a uid of 0 into NULL, so AUTOINCREMENT assigns the next uid.
                return "INSERT OR REPLACE INTO `blocker_x` (`uid`,`block_name`,`web_or_app`,`package_name`,`white_list_package_name`,`firebase_id`,`web_uid`,`is_supported`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TorleLio entity) {
                // A uid of 0 is bound as 0 and turned into NULL by the SQL, so the row gets a new
                // uid; insert returns nothing, so a caller that needs that uid must read it back,
                // for example through getAll.
                statement.bindLong(1, entity.getUid());
                bindNullableString(statement, 2, entity.getBlockName());
                bindNullableString(statement, 3, entity.getWebOrApp());
                bindNullableString(statement, 4, entity.getPackageName());
                bindNullableString(statement, 5, entity.getWhiteListPackageName());
                bindNullableString(statement, 6, entity.getFirebaseId());
                bindNullableString(statement, 7, entity.getWebUid());
                // The boolean is stored as 1 or 0; getAll reads any nonzero value as true.
                statement.bindLong(8, entity.isSupported() ? 1 : 0);
            }
        };
        this.deletionAdapterOfTorleLio = new EntityDeletionOrUpdateAdapter<TorleLio>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // Only the uid is matched, so the other fields of the passed TorleLio play no
                // part; a uid with no row deletes nothing and raises no error.
                return "DELETE FROM `blocker_x` WHERE `uid` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TorleLio entity) {
                statement.bindLong(1, entity.getUid());
            }
        };
    }

    /**
     * Android's bindString rejects null, so a null field is bound as SQL NULL instead; a TorleLio
     * with no firebaseId, for example, stores NULL in firebase_id.
     */
    private static void bindNullableString(final SupportSQLiteStatement statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public void insert(final TorleLio torleLio) {
        database.assertNotSuspendingTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally rolls the write back.
        database.beginTransaction();
        try {
            insertionAdapterOfTorleLio.insert(torleLio);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(final TorleLio torleLio) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle returns the number of rows removed, and that count is dropped here.
            deletionAdapterOfTorleLio.handle(torleLio);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<TorleLio> getAll() {
        // The 0 is the number of bind arguments; the pooled statement is handed back in the
        // finally, after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM blocker_x", 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Each index is looked up by name once before the loop, not per row; a missing column
            // throws rather than reading the wrong field.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "block_name");
            final int _cursorIndexOfWebOrApp = CursorUtil.getColumnIndexOrThrow(_cursor, "web_or_app");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            final int _cursorIndexOfWhiteListPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "white_list_package_name");
            final int _cursorIndexOfFirebaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_id");
            final int _cursorIndexOfWebUid = CursorUtil.getColumnIndexOrThrow(_cursor, "web_uid");
            final int _cursorIndexOfIsSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "is_supported");
            // The list is sized to the row count up front; an empty table gives an empty list,
            // never null.
            final List<TorleLio> _result = new ArrayList<TorleLio>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new TorleLio(
                        _cursor.getInt(_cursorIndexOfUid),
                        _cursor.isNull(_cursorIndexOfBlockName) ? null : _cursor.getString(_cursorIndexOfBlockName),
                        _cursor.isNull(_cursorIndexOfWebOrApp) ? null : _cursor.getString(_cursorIndexOfWebOrApp),
                        _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName),
                        _cursor.isNull(_cursorIndexOfWhiteListPackageName) ? null : _cursor.getString(_cursorIndexOfWhiteListPackageName),
                        _cursor.isNull(_cursorIndexOfFirebaseId) ? null : _cursor.getString(_cursorIndexOfFirebaseId),
                        _cursor.isNull(_cursorIndexOfWebUid) ? null : _cursor.getString(_cursorIndexOfWebUid),
                        _cursor.getInt(_cursorIndexOfIsSupported) != 0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
