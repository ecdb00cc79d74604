/*
 * Draws a floating action button in the theme's button color with a white icon, either the
 * Material plus or a drawable resource, and passes clicks straight to onClick.
 */
package components

import androidx.annotation.DrawableRes
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.theme2.ThemeColors

/**
 * The round "add" button over a list. [iconRes] 0 draws the standard plus icon.
 */
@Composable
fun AddAppFloatingButton(modifier: Modifier, contentDescription: String?, @DrawableRes iconRes: Int, onClick: () -> Unit) {
    FloatingActionButton(onClick = onClick, modifier = modifier, backgroundColor = ThemeColors.buttonBackground) {
        // Resource id 0 is never a valid id, so it marks "no drawable", and painterResource is
        // only called with a real id.
        if (iconRes == 0) {
            Icon(Icons.Filled.Add, contentDescription = contentDescription, tint = Color.White)
        } else {
            // Both branches tint white, so a colored drawable shows as a white silhouette.
            Icon(painterResource(iconRes), contentDescription = contentDescription, tint = Color.White)
        }
    }
}
