/*
 * Forwards a back click to the listener; does nothing without one.
 */
package app.switchpage.ui

import app.switchpage.state.SwitchPageListener

class DismissAction(private val callbacks: SwitchPageListener?) : () -> Unit {
    override fun invoke() {
        callbacks?.onBackClicked()
    }
}
