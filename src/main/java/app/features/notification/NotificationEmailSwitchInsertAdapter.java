/*
 * Turns one NotificationEmailSwitchConfig into a row of notification_email_switch_config for
 * Room's insertion adapter, which the DAO calls inside its transaction. The SQL is INSERT OR
 * REPLACE, so a row that collides on a unique key replaces the existing row instead of failing.
 * bind fills the six placeholders in the column order written in the SQL.
 */
package app.features.notification;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.syretec.torlelio.features.notificationEmailShowConfig.notificaitonEmailConfig.data.db.NotificationEmailSwitchConfig;

public final class NotificationEmailSwitchInsertAdapter extends EntityInsertionAdapter {
    @NonNull
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `notification_email_switch_config` (`feature_id`,`feature_display_name`,`is_feature_has_email`,`is_feature_has_notification`,`is_email_active`,`is_notification_active`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull final SupportSQLiteStatement statement,
                                  @NonNull final Object value) {
        // The cast throws ClassCastException if any other type of object is passed in.
        final NotificationEmailSwitchConfig switchConfig = (NotificationEmailSwitchConfig) value;
        // Bind indices are 1-based and follow the column list in createQuery. Null strings get an
        // explicit bindNull because bindString does not take null.
        if (switchConfig.featureId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, switchConfig.featureId);
        }
        if (switchConfig.featureDisplayName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, switchConfig.featureDisplayName);
        }
        // Each boolean becomes 1 or 0, which getConfigs reads back with a non-zero test.
        final int _tmp = switchConfig.isFeatureHasEmail ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = switchConfig.isFeatureHasNotification ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2 = switchConfig.isEmailActive ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        final int _tmp_3 = switchConfig.isNotificationActive ? 1 : 0;
        statement.bindLong(6, _tmp_3);
    }

    public NotificationEmailSwitchInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
