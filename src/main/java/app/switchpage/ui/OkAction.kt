/*
 * Reports the OK choice to the callback first, then clears the shared flag to hide the dialog.
 */
package app.switchpage.ui

import androidx.compose.runtime.MutableState
import app.tips.DialogChoice

internal class OkAction(
    private val isNeedToShowDialog: MutableState<Boolean>,
    private val onButtonClick: (DialogChoice) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        onButtonClick(DialogChoice.OK)
        isNeedToShowDialog.value = false
    }
}
