/*
 * Triggers a refresh on the listener when the panic button is pressed.
 */
package app.switchpage.ui

import app.switchpage.state.SwitchPageListener
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

class PanicButtonAction(private val callbacks: SwitchPageListener?) : () -> Unit {
    override fun invoke() {
        // While the stored panic status is true, the press does nothing.
        if (!TorleLioAppSharePref.PANIC_BUTTON_STATUS) {
            callbacks?.onRefresh()
        }
    }
}
