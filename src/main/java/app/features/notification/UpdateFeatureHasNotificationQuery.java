/*
 * Holds a reusable Room statement that sets is_feature_has_notification on rows whose feature_id
 * matches. Placeholder 1 takes the new value and placeholder 2 the feature id.
 */
package app.features.notification;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateFeatureHasNotificationQuery extends SharedSQLiteStatement {
    @NonNull
    @Override
    public final String createQuery() {
        return "UPDATE notification_email_switch_config SET is_feature_has_notification = ? WHERE feature_id =?";
    }

    public UpdateFeatureHasNotificationQuery(RoomDatabase database) {
        super(database);
    }
}
