/*
 * Wraps a downstream collector so each emit runs it in the given context without redispatching;
 * thread-context elements are computed once at construction and the emit lambda is reused.
 */
package app.flow.internal

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

internal class UndispatchedContextCollector<T>(
    downstream: FlowCollector<T>,
    context: CoroutineContext
) : FlowCollector<T> {
    @JvmField val context = context
    @JvmField val threadContextState = threadContextElements(context)
    @JvmField val emitRef: suspend (T) -> Unit = { value -> downstream.emit(value) }
    override suspend fun emit(value: T) {
        return withContextUndispatched(context, value, threadContextState, emitRef)
    }
}
