/*
 * Supplies the insert SQL and binds an InAppBrowserBlockingDetectedApps to it. Room builds the
 * statement from createQuery and calls bind to fill it for each entity.
 */
package database.blockedapps;

import androidx.annotation.NonNull;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import org.syretec.torlelio.database.inAppBrowserBlocking.detectedApps.InAppBrowserBlockingDetectedApps;

public final class BlockedAppsInsertAdapter extends EntityInsertionAdapter {
    public BlockedAppsInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object value) {
        // Position 1 takes the package name and position 2 the app name, matching the column order
        // in createQuery, and a null field binds as SQL NULL.
        InAppBrowserBlockingDetectedApps appData = (InAppBrowserBlockingDetectedApps) value;
        String packageName = appData.appPackageName;
        if (packageName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, packageName);
        }
        String appName = appData.appName;
        if (appName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, appName);
        }
    }

    @NonNull
    @Override
    public final String createQuery() {
        // OR REPLACE removes any existing row that conflicts on a unique key before inserting the
        // new one.
        return "INSERT OR REPLACE INTO `in_app_browser_blocking_detected_apps` (`app_package_name`,`app_name`) VALUES (?,?)";
    }
}
