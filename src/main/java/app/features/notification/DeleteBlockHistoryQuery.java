/*
 * Holds a reusable Room statement that deletes every row of notification_block_history_info, with
 * no WHERE clause and no bind arguments.
 */
package app.features.notification;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBlockHistoryQuery extends SharedSQLiteStatement {
    @NonNull
    @Override
    public final String createQuery() {
        return "DELETE FROM notification_block_history_info";
    }

    public DeleteBlockHistoryQuery(RoomDatabase database) {
        super(database);
    }
}
