package app.work.processing

import android.os.PowerManager
import java.util.WeakHashMap

/**
 * Registry of wake locks; the locks are held as weak keys.
 */
internal object WakeLockRegistry {
    /**
     * Weak keys let released locks be garbage-collected without removing their entries.
     */
    val wakeLocks = WeakHashMap<PowerManager.WakeLock, String>()
}
