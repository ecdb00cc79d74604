/*
 * A Boolean callback that ignores its argument and runs the first action, then the second.
 */
package app.switchpage.ui

class DualCallbackAction(
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        firstAction()
        secondAction()
    }
}
