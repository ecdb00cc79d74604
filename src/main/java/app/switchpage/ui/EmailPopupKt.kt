/*
 * Shows the email dialog only while the shared boolean state is true.
 */
package app.switchpage.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun emailPopup(showEmailPopUp: MutableState<Boolean>, onGetEmailClick: () -> Unit) {
    if (showEmailPopUp.value) {
        // A dismiss request sets the state to false, which removes the dialog on the next
        // recomposition. Turning off the platform default width lets EmailDialogContent set its
        // own width.
        Dialog(onDismissRequest = { showEmailPopUp.value = false },
            properties = DialogProperties(usePlatformDefaultWidth = false),
            content = { EmailDialogContent(onGetEmailClick) })
    }
}
