/*
 * Continuation wrapper that can resume the wrapped continuation in two ways. A resumes it directly
 * with the result built by Y8.y_2.a(state). y resumes it through
 * NoClickLambda.resumeCancellableWith, after passing it through G8.b_2.b, with a null third
 * argument.
 */
package app.coroutines.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

open class ResumeContinuation<T>(
    @JvmField val continuation: Continuation<T>,
    context: CoroutineContext
) : Y8.a_2<T>(context, true), H8.e_2 {
    /**
     * Exposes the wrapped continuation as the caller frame only when it implements H8.e_2;
     * otherwise it is null.
     */
    final override val callerFrame: H8.e_2?
        get() = continuation as? H8.e_2

    override fun A(state: Any?) {
        continuation.resumeWith(Y8.y_2.a(state))
    }

    override fun y(state: Any?) {
        NoClickLambda.resumeCancellableWith(G8.b_2.b(continuation), Y8.y_2.a(state), null)
    }

    final override fun b0(): Boolean = true
}
