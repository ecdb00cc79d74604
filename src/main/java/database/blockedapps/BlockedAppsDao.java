package database.blockedapps;

import android.database.Cursor;

import androidx.annotation.NonNull;

import g2.l_2;
import g2.n_2;

import java.util.ArrayList;

import k2.f_2;

import org.syretec.torlelio.database.inAppBrowserBlocking.detectedApps.InAppBrowserBlockingDetectedApps;

public final class BlockedAppsDao implements DetectedAppsDao {
    public final l_2 database;
    public final BlockedAppsInsertAdapter insertAdapter;
    public final BlockedAppsDeleteAdapter deleteAdapter;

    public BlockedAppsDao(@NonNull l_2 database) {
        this.database = database;
        insertAdapter = new BlockedAppsInsertAdapter(database);
        deleteAdapter = new BlockedAppsDeleteAdapter(database);
        new BlockedAppsDeleteAllAdapter(database);
    }

    @Override
    public final void deleteByPackageName(String packageName) {
        // The statement taken from deleteAdapter is handed back in the outer finally, even when
        // the delete or the calls around it throw.
        this.database.b();
        f_2 acquire = deleteAdapter.a();
        // A null name binds SQL NULL; LIKE against NULL is never true, so no row is deleted.
        if (packageName == null) {
            acquire.n0(1);
        } else {
            acquire.n(1, packageName);
        }
        try {
            this.database.c();
            try {
                acquire.r();
                this.database.o();
            } finally {
                this.database.k();
            }
        } finally {
            deleteAdapter.d(acquire);
        }
    }

    @Override
    public final InAppBrowserBlockingDetectedApps findByPackageName(String packageName) {
        // LIKE treats % and _ in packageName as wildcards and in SQLite ignores ASCII case, so
        // other names can match.
        n_2 query = n_2.f(1, "SELECT * FROM in_app_browser_blocking_detected_apps where app_package_name like ?");
        if (packageName == null) {
            query.n0(1);
        } else {
            query.n(1, packageName);
        }
        this.database.b();
        InAppBrowserBlockingDetectedApps inAppBrowserBlockingDetectedApps = null;
        String string = null;
        Cursor cursor = i2.b_2.b(this.database, query);
        try {
            int packageNameIndex = i2.a_2.a(cursor, "app_package_name");
            int appNameIndex = i2.a_2.a(cursor, "app_name");
            // Only the first matching row is used; with no match the method returns null.
            if (cursor.moveToFirst()) {
                // NULL columns become null fields rather than empty strings.
                InAppBrowserBlockingDetectedApps detectedApps = new InAppBrowserBlockingDetectedApps(cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex), !cursor.isNull(appNameIndex) ? cursor.getString(appNameIndex) : string);
                cursor.close();
                query.i();
                return detectedApps;
            }
            cursor.close();
            query.i();
            return inAppBrowserBlockingDetectedApps;
        } catch (Throwable th) {
            cursor.close();
            query.i();
            throw th;
        }
    }

    @Override
    public final ArrayList<InAppBrowserBlockingDetectedApps> getAll() {
        n_2 query = n_2.f(0, "SELECT * FROM in_app_browser_blocking_detected_apps");
        this.database.b();
        Cursor cursor = i2.b_2.b(this.database, query);
        try {
            int packageNameIndex = i2.a_2.a(cursor, "app_package_name");
            int appNameIndex = i2.a_2.a(cursor, "app_name");
            // Sized from the row count; an empty table yields an empty list, never null.
            ArrayList<InAppBrowserBlockingDetectedApps> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new InAppBrowserBlockingDetectedApps(cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex), cursor.isNull(appNameIndex) ? null : cursor.getString(appNameIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.i();
        }
    }

    @Override
    public final void insert(InAppBrowserBlockingDetectedApps inAppBrowserBlockingDetectedApps) {
        this.database.b();
        this.database.c();
        try {
            // The adapter's statement is INSERT OR REPLACE, so a row conflicting on a unique key
            // is overwritten instead of throwing.
            insertAdapter.f(inAppBrowserBlockingDetectedApps);
            this.database.o();
        } finally {
            this.database.k();
        }
    }
}
