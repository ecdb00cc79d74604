package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Starts [function] with the receiver [o] through the continuation's dispatcher.
 * If starting fails, [continuation] is resumed with the failure and the exception is rethrown.
 */
@OptIn(InternalCoroutinesApi::class)
public fun <R, T> startCoroutine(function: suspend R.() -> T, o: R, continuation: Continuation<T>) {
    try {
        // The coroutine is created without a dispatcher, then wrapped so its first step is sent
        // through the continuation's dispatcher.
        function
            .createCoroutineUnintercepted(o, continuation)
            .intercepted()
            .resumeCancellableWith(Result.success(Unit), null)
    } catch (e: Throwable) {
        // Resume the waiting continuation with the failure first, then rethrow so the caller sees
        // it too.
        continuation.resumeWith(Result.failure(e))
        throw e
    }
}
