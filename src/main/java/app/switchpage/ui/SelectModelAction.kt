/*
 * A no-argument callback that writes its model into a shared selection state, so readers of that
 * state recompose with it.
 */
package app.switchpage.ui

import androidx.compose.runtime.MutableState
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel

private class SelectModelAction(
    private val selectedModelState: MutableState<SwitchPageDataModel?>,
    private val model: SwitchPageDataModel
) : () -> Unit {
    override fun invoke() {
        selectedModelState.value = model
    }
}
