/*
 * Writes one fixed model into a shared Compose state when invoked.
 */
package app.switchpage.ui

import androidx.compose.runtime.MutableState
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel

class SetSwitchModelAction(
    private val modelState: MutableState<SwitchPageDataModel>,
    private val model: SwitchPageDataModel
) : () -> Unit {
    override fun invoke() {
        // Every call stores the same model, so readers of the state recompose with it.
        modelState.value = model
    }
}
