/*
 * Shows a full-width confirm dialog while the shared flag is true, with its body drawn by
 * ConfirmDialogContent using the same flag and choice callback. Dismissing it by back press or an
 * outside tap clears the flag without calling the callback.
 */
package app.switchpage.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.tips.DialogChoice
import androidx.compose.ui.graphics.Color

@Composable
fun ConfirmDialog(
    isNeedToShowDialog: MutableState<Boolean>,
    onButtonClick: (DialogChoice) -> Unit,
) {
    if (isNeedToShowDialog.value) {
        // Remembered per state object, so the dismiss lambda stays stable across recompositions
        // and is rebuilt only if a different MutableState is passed.
        val onDismiss = remember(isNeedToShowDialog) { { isNeedToShowDialog.value = false } }

        // With usePlatformDefaultWidth set to false, the Surface spans the window width minus 36dp
        // on each side, rather than the platform's dialog width.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            Surface(
                modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 36.dp),
                shape = MaterialTheme.shapes.medium,
                color = Color.Transparent,
                contentColor = MaterialTheme.colors.onSurface,
            ) {
                ConfirmDialogContent(isNeedToShowDialog, onButtonClick)
            }
        }
    }
}
