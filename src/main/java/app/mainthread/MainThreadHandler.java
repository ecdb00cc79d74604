/*
 * Lazily creates one shared instance whose constructor attaches a callback to a Handler on the
 * main Looper, and the callback holds the public lock while it looks at a message's MessageTask.
 * awaitLock acquires and releases that same lock, so the caller blocks until the callback has left
 * its critical section.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public final class MainThreadHandler {
    public static MainThreadHandler instance;

    @NonNull
    public final Object lock = new Object();

    public static final class MessageTask {
    }

    public MainThreadHandler() {
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public final boolean handleMessage(@NonNull Message message) {
                // A message with any other what code returns false, which leaves it to the
                // Handler's own handleMessage.
                if (message.what != 0) {
                    return false;
                }
                MessageTask task = (MessageTask) message.obj;
                synchronized (lock) {
                    if (task != null) {
                        if (task != null) {
                            return true;
                        }
                    }
                    task.getClass();
                    throw null;
                }
            }
        });
    }

    public static MainThreadHandler getInstance() {
        if (instance == null) {
            instance = new MainThreadHandler();
        }
        return instance;
    }

    public final void awaitLock() {
        synchronized (lock) {
        }
    }
}
