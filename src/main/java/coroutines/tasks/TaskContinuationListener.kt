/*
 * Bridges the completion of a Play services Task into a suspended coroutine. It resumes the
 * coroutine with the task's exception, a cancellation or the task's result.
 */
package coroutines.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class TaskContinuationListener<T>(
    private val continuation: CancellableContinuation<T>
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        val exception = task.exception
        // The exception is checked first, so a task carrying an exception resumes with that
        // exception even if it is also marked canceled.
        when {
            exception != null -> continuation.resumeWithException(exception)
            task.isCanceled -> continuation.cancel()
            else -> {
                val result = task.result
                continuation.resume(result)
            }
        }
    }
}
