/*
 * Wraps a no-argument callback as a function object that runs it.
 */
package app.switchpage.ui

class InvokeCallbackAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
