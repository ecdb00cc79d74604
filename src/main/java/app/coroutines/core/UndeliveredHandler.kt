/*
 * Completion callback that passes the element to onUndeliveredElement and ignores the cause. If
 * the callback throws, the resulting exception is passed, together with the context, to Y8.F_2.a.
 */
package app.coroutines.core

import kotlin.coroutines.CoroutineContext

public class UndeliveredHandler(
    @JvmField val onUndeliveredElement: (Any?) -> Unit,
    @JvmField val element: Any?,
    @JvmField val context: CoroutineContext
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        callUndeliveredElementCatchingException(onUndeliveredElement, element, null)?.let { ex ->
            Y8.F_2.a(ex, context)
        }
    }
}
