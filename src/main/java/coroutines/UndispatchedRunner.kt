/*
 * Starts a suspend block undispatched on the calling thread and maps its immediate outcome onto a
 * scope coroutine: a value completes it, a throw rethrows the cause, and suspension returns
 * COROUTINE_SUSPENDED.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState

fun <T, R> runUndispatchedBlock(
    completion: ScopeCoroutine<T>,
    receiver: R,
    block: suspend R.() -> T,
): Any? {
    // Throws are wrapped so they complete the scope as a failure.
    val completionGuaranteed = try {
        block.startCoroutineUninterceptedOrReturn(receiver, completion)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (completionGuaranteed !== COROUTINE_SUSPENDED) {
        val result = completion.makeCompletingOnce(completionGuaranteed)
        return when {
            result === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED  // children still running, so suspend
            result is CompletedExceptionally -> throw result.cause
            else -> result.unboxState()
        }
    } else {
        // The completion continuation finishes the scope when the block later resumes.
        return COROUTINE_SUSPENDED
    }
}
