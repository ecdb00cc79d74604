package database.blockedapps;

import androidx.annotation.NonNull;

import g2.e_2;
import g2.l_2;

import k2.f_2;

import org.syretec.torlelio.database.inAppBrowserBlocking.detectedApps.InAppBrowserBlockingDetectedApps;

public final class BlockedAppsInsertAdapter extends e_2 {
    public BlockedAppsInsertAdapter(l_2 database) {
        super(database);
    }

    @Override
    public final void e(@NonNull f_2 statement, @NonNull Object value) {
        InAppBrowserBlockingDetectedApps appData = (InAppBrowserBlockingDetectedApps) value;
        String packageName = appData.appPackageName;
        if (packageName == null) {
            statement.n0(1);
        } else {
            statement.n(1, packageName);
        }
        String appName = appData.appName;
        if (appName == null) {
            statement.n0(2);
        } else {
            statement.n(2, appName);
        }
    }

    @NonNull
    @Override
    public final String c() {
        // On a unique-key conflict SQLite deletes the old row and inserts this one.
        return "INSERT OR REPLACE INTO `in_app_browser_blocking_detected_apps` (`app_package_name`,`app_name`) VALUES (?,?)";
    }
}
