/*
 * Sends a switch toggle for one card to the listener.
 */
package app.switchpage.ui

import app.model.enums2.CardType
import app.switchpage.state.SwitchPageListener
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel

class SwitchToggleAction(
    private val model: SwitchPageDataModel,
    private val callbacks: SwitchPageListener?
) : (Boolean) -> Unit {
    override fun invoke(isSwitchToggled: Boolean) {
        // The flag is derived from the model alone. isSwitchOn false or null on a
        // SWITCH_PREVENT_UNINSTALL_CARD gives true. isSwitchOn true, or any other card type, gives
        // false.
        callbacks?.onSwitchToggled(
            model,
            !(model.isSwitchOn == true) && model.viewType == CardType.SWITCH_PREVENT_UNINSTALL_CARD
        )
    }
}
