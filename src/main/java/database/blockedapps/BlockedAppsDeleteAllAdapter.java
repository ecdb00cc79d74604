/*
 * Supplies the SQL for a reusable, argument-free statement that removes every row of the
 * detected-apps table.
 */
package database.blockedapps;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BlockedAppsDeleteAllAdapter extends SharedSQLiteStatement {
    public BlockedAppsDeleteAllAdapter(RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "DELETE FROM in_app_browser_blocking_detected_apps";
    }
}
