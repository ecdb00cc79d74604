package database.blockedapps;

import androidx.annotation.NonNull;

import g2.l_2;
import g2.p_2;

public final class BlockedAppsDeleteAllAdapter extends p_2 {
    public BlockedAppsDeleteAllAdapter(l_2 database) {
        super(database);
    }

    @NonNull
    @Override
    public final String c() {
        // With no WHERE clause this clears the whole table.
        return "DELETE FROM in_app_browser_blocking_detected_apps";
    }
}
