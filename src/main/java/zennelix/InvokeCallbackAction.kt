/*
 * Adapts a plain callback to Function0 by invoking it unchanged.
 */
package zennelix

class InvokeCallbackAction(val callback: () -> Unit) : Function0<Unit> {
    override operator fun invoke() = callback.invoke()
}
