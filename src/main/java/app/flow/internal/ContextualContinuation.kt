package app.flow.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * A [Continuation] that replaces the [context] of the delegate and exposes the delegate as [callerFrame]
 */
internal class ContextualContinuation<T>(
    @JvmField val delegate: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T>, CoroutineStackFrame {
    /**
     * Lets stack-frame walking continue into the delegate even though the context was swapped.
     */
    override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame
    /**
     * Returning null means this wrapper adds no line of its own to recovered stack traces.
     */
    override fun getStackTraceElement(): StackTraceElement? = null
    override fun resumeWith(result: Result<T>) = delegate.resumeWith(result)
}
