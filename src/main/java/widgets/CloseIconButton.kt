/*
 * Draws the close icon inside an IconButton; the caller's modifier is applied first, then the
 * fixed size, then the background color.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A round "close" (X) button of [size] on [backgroundColor]. */
@Composable
fun CloseIconButton(size: Dp, backgroundColor: Color, modifier: Modifier, onClick: () -> Unit) {
    // The background uses the default rectangular shape, so any rounding has to come from the
    // caller's modifier.
    IconButton(onClick = onClick, modifier = modifier.size(size).background(backgroundColor)) {
        Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
    }
}
