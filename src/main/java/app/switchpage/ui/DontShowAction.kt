/*
 * Reports the don't-show choice to the callback, then clears the shared flag so a dialog gated on
 * it stops rendering.
 */
package app.switchpage.ui

import androidx.compose.runtime.MutableState
import app.tips.DialogChoice

internal class DontShowAction(
    private val isNeedToShowDialog: MutableState<Boolean>,
    private val onButtonClick: (DialogChoice) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        onButtonClick(DialogChoice.DONT_SHOW)
        isNeedToShowDialog.value = false
    }
}
