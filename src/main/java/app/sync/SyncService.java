/*
 * Declares requestSync, which returns a non-null Task of String, plus getStatus and reset.
 */
package app.sync;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface SyncService {

    @NonNull
    Task<String> requestSync();

    String getStatus();

    void reset();
}
