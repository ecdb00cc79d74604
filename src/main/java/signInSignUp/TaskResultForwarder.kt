/*
 * Forwards a task outcome. In the success-listener role it invokes completionSource as a function.
 * In the continuation role it copies the result or exception onto a TaskCompletionSource. Calling
 * the role that does not match what completionSource holds makes the cast throw.
 */
package signInSignUp

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

// Holds either a callback (success listener use) or a TaskCompletionSource (continuation use).
class TaskResultForwarder(val completionSource: Any) : OnSuccessListener<Any?>, Continuation<Any?, Any?> {
    override fun onSuccess(result: Any?) {
        val callback = completionSource as (Any?) -> Any?
        callback(result)
    }

    /**
     * Always returns null, so the forwarded value reaches callers only through the completion
     * source's own task.
     */
    override fun then(task: Task<Any?>): Any? {
        val successful = task.isSuccessful
        val source = completionSource as TaskCompletionSource<Any?>
        if (successful) {
            source.setResult(task.result)
        } else if (task.exception != null) {
            source.setException(task.exception!!)
        }
        return null
    }
}
