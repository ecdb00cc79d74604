package app.switchpage.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Captures every argument of showPopUpDialog so the dialog can be stored and rendered later by
 * invoking this object, which forwards the arguments in the same order.
 */
class PopUpDialogLambda(
    private val showPopUp: MutableState<Boolean>,
    private val isEnabled: Boolean,
    private val onGetEmailClick: () -> Unit,
    private val onSwitchClick: () -> Unit,
    private val closeDialog: () -> Unit,
    private val changed: Int
) {

    @Composable
    operator fun invoke() {
        showPopUpDialog(
            showPopUp,
            isEnabled,
            onGetEmailClick,
            onSwitchClick,
            closeDialog
        )
    }
}
