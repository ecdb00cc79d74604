/*
 * Draws a drawable resource as an icon of size dp, tinted with a packed color, which is clickable
 * with no ripple.
 */
package app.compose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
public fun IconButton(size: Float, color: Long, modifier: Modifier, onClick: Function0<Unit>) {
    // The Long is read as ARGB, so 0xFFFF0000 gives opaque red.
    val tint = Color(color)
    Icon(
        painterResource(2131165523),
        null,
        modifier.size(size.dp).composed {
            // Remember keeps one interaction source for each composed use site across
            // recompositions.
            clickable(remember { MutableInteractionSource() }, null, onClick = onClick)
        },
        tint
    )
}
