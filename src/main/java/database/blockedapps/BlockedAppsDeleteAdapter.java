/*
 * Supplies the SQL for a reusable statement that deletes rows whose package name matches one bound
 * argument by LIKE, so '%' and '_' act as wildcards.
 */
package database.blockedapps;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BlockedAppsDeleteAdapter extends SharedSQLiteStatement {
    public BlockedAppsDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "DELETE FROM in_app_browser_blocking_detected_apps WHERE app_package_name LIKE ?";
    }
}
