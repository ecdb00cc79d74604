/*
 * Shows a centred alert dialog with a title, a message and one confirm button while visible is
 * true, and draws nothing otherwise. The caller owns the visibility flag and must set it false to
 * close the dialog.
 */
package app.blocking.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.theme2.ThemeColors
import app.blocking.ui.ResetAppsAction

@Composable
fun ShowConfirmDialog(visible: Boolean, title: String, message: String, okClick: () -> Unit) {
    val context = LocalContext.current
    if (visible) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The empty dismiss handler ignores back presses and outside taps, so the dialog stays
            // until the caller hides it, usually from okClick.
            AlertDialog(
                onDismissRequest = { },
                confirmButton = {
                    ActionButtonContent(onClick = okClick)

                },
                title = {
                    TitleTextComposable(title)()

                },
                text = { BodyTextComposable(message)() },
                containerColor = ThemeColors.paletteShade10
            )
        }
    }
}
