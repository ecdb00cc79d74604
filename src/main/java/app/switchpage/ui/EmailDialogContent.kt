/*
 * Outer frame for the email dialog. It fills the dialog's width less 36dp on each side and adds no
 * vertical padding. Its transparent background means only the card inside is visible.
 */
package app.switchpage.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun EmailDialogContent(onGetEmailClick: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(36.dp, 0.dp),
        shape = MaterialTheme.shapes.medium,
        color = Color.Transparent,
        contentColor = MaterialTheme.colors.secondaryVariant
    ) {
        // The click callback passes through unchanged, down to the button in EmailPopupContent.
        EmailPopupBody(onGetEmailClick = onGetEmailClick)
    }
}
