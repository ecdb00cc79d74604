/*
 * Suspends until a Play services Task finishes, then returns its result or throws its exception or
 * a cancellation.
 */
package coroutines.tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException

suspend fun <T> Task<T>.await(): T {
    // A task that has already finished is resolved here without suspending or adding a listener.
    if (isComplete) {
        val e = exception
        return if (e == null) {
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            }
            result
        } else {
            throw e
        }
    }

    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(DirectExecutor, TaskContinuationListener(cont))
    }
}
