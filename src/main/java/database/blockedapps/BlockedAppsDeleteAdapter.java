package database.blockedapps;

import androidx.annotation.NonNull;

import g2.l_2;
import g2.p_2;

public final class BlockedAppsDeleteAdapter extends p_2 {
    public BlockedAppsDeleteAdapter(l_2 database) {
        super(database);
    }

    @NonNull
    @Override
    public final String c() {
        // The bound name is a LIKE pattern, so % or _ in it can remove more than one row.
        return "DELETE FROM in_app_browser_blocking_detected_apps WHERE app_package_name LIKE ?";
    }
}
