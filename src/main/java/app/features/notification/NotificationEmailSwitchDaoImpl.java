/*
 * Reads and writes the notification_email_switch_config table through Room for the
 * NotificationEmailConfigSource interface. onConfigChanged stores one config through the insert
 * adapter inside a transaction. Because the adapter's SQL is INSERT OR REPLACE, a row that
 * conflicts on a unique key overwrites the stored one. getConfigs reads every row back and maps
 * each column into a NotificationEmailSwitchConfig. Both methods block on the calling thread and
 * share only the database handle.
 */
package app.features.notification;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

import org.syretec.torlelio.features.notificationEmailShowConfig.notificaitonEmailConfig.data.db.NotificationEmailSwitchConfig;

public final class NotificationEmailSwitchDaoImpl implements NotificationEmailConfigSource {

    public final RoomDatabase database;
    /**
     * Binds a config's six columns for the INSERT OR REPLACE statement; it is created once per DAO
     * and reused by each onConfigChanged call.
     */
    public final NotificationEmailSwitchInsertAdapter insertAdapter;

    public NotificationEmailSwitchDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new NotificationEmailSwitchInsertAdapter(database);
        new UpdateNotificationActiveQuery(database);
        new UpdateEmailActiveQuery(database);
        new UpdateFeatureHasNotificationQuery(database);
        new UpdateFeatureHasEmailQuery(database);
        new DeleteBlockHistoryQuery(database);
    }

    @Override
    public final void onConfigChanged(final NotificationEmailSwitchConfig config) {
        // Room guard: this blocking call must not run while a suspending Room transaction is in
        // progress, and it fails fast if one is.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            insertAdapter.insert(config);
            // Only this mark lets endTransaction commit. If insert throws, this line is skipped
            // and the finally block rolls the insert back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ArrayList getConfigs(){
        // The 0 is the number of bind arguments, since the query has no placeholders. The
        // statement comes from Room's pool and must be released, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notification_email_switch_config", 0);
        this.database.assertNotSuspendingTransaction();
        // Runs the query on the calling thread with the copy flag false and no cancellation
        // signal, so the returned cursor is read directly.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws IllegalArgumentException instead of silently reading the wrong field.
            final int _cursorIndexOfFeatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_id");
            final int _cursorIndexOfFeatureDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_display_name");
            final int _cursorIndexOfIsFeatureHasEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "is_feature_has_email");
            final int _cursorIndexOfIsFeatureHasNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "is_feature_has_notification");
            final int _cursorIndexOfIsEmailActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_email_active");
            final int _cursorIndexOfIsNotificationActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_notification_active");
            // The list is presized to the row count. An empty table yields an empty list, never
            // null.
            final ArrayList<NotificationEmailSwitchConfig> _result = new ArrayList<NotificationEmailSwitchConfig>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NotificationEmailSwitchConfig _item;
                final String _tmpFeatureId;
                // The two text columns may hold NULL, and that is passed through to the config as
                // a null string.
                if (_cursor.isNull(_cursorIndexOfFeatureId)) {
                    _tmpFeatureId = null;
                } else {
                    _tmpFeatureId = _cursor.getString(_cursorIndexOfFeatureId);
                }
                final String _tmpFeatureDisplayName;
                if (_cursor.isNull(_cursorIndexOfFeatureDisplayName)) {
                    _tmpFeatureDisplayName = null;
                } else {
                    _tmpFeatureDisplayName = _cursor.getString(_cursorIndexOfFeatureDisplayName);
                }
                final boolean _tmpIsFeatureHasEmail;
                // Booleans are stored as integers and any non-zero value reads as true. For
                // example, a stored 1 gives true and a stored 0 gives false, which mirrors the 1/0
                // written by the insert adapter.
                _tmpIsFeatureHasEmail = _cursor.getInt(_cursorIndexOfIsFeatureHasEmail) != 0;
                final boolean _tmpIsFeatureHasNotification;
                _tmpIsFeatureHasNotification = _cursor.getInt(_cursorIndexOfIsFeatureHasNotification) != 0;
                final boolean _tmpIsEmailActive;
                _tmpIsEmailActive = _cursor.getInt(_cursorIndexOfIsEmailActive) != 0;
                final boolean _tmpIsNotificationActive;
                _tmpIsNotificationActive = _cursor.getInt(_cursorIndexOfIsNotificationActive) != 0;
                // The argument order is id, display name, has-email, has-notification,
                // email-active, notification-active, and it must match the entity constructor.
                _item = new NotificationEmailSwitchConfig(_tmpFeatureId,_tmpFeatureDisplayName,_tmpIsFeatureHasEmail,_tmpIsFeatureHasNotification,_tmpIsEmailActive,_tmpIsNotificationActive);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released even when mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
