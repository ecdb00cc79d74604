/*
 * Wraps a model and an optional listener as a Boolean callback that calls onSwitchToggled with
 * that model and false.
 */
package app.switchpage.ui

import app.switchpage.state.SwitchPageListener
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel

private class ModelClickHandler(
    private val model: SwitchPageDataModel,
    private val listener: SwitchPageListener?
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        listener?.onSwitchToggled(model, false)
    }
}
