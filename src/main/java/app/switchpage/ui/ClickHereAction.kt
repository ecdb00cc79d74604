/*
 * Reports the click-here choice to the callback, then clears the shared flag so the dialog hides.
 * The Int argument is ignored.
 */
package app.switchpage.ui

import androidx.compose.runtime.MutableState
import app.tips.DialogChoice

internal class ClickHereAction(
    private val isNeedToShowDialog: MutableState<Boolean>,
    private val onButtonClick: (DialogChoice) -> Unit
) : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        onButtonClick(DialogChoice.CLICK_HERE)
        isNeedToShowDialog.value = false
    }
}
