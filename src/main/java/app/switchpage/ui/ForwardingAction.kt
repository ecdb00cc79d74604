package app.switchpage.ui

/**
 * A function object that runs the wrapped action each time it is invoked.
 */
class ForwardingAction(
    private val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        action()
    }
}
