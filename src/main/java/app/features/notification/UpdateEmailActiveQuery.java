/*
 * Holds a reusable Room statement that sets is_email_active on rows whose feature_id matches.
 * Placeholder 1 takes the new value and placeholder 2 the feature id.
 */
package app.features.notification;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateEmailActiveQuery extends SharedSQLiteStatement {
    @NonNull
    @Override
    public final String createQuery() {
        return "UPDATE notification_email_switch_config SET is_email_active = ? WHERE feature_id =?";
    }

    public UpdateEmailActiveQuery(RoomDatabase database) {
        super(database);
    }
}
