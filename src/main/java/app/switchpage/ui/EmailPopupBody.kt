/*
 * Wraps the email popup content in a full-width card with 10dp rounded corners and the theme
 * background. The card's 4dp elevation sets it apart from whatever lies behind the dialog.
 */
package app.switchpage.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.ThemeColors

@Composable
fun EmailPopupBody(onGetEmailClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp), backgroundColor = ThemeColors.backgroundColor, elevation = 4.dp) {
        EmailPopupContent(onGetEmailClick = onGetEmailClick)
    }
}
