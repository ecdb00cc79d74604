/*
 * Draws a circle of cardSize dp, filled with the given brush, with a white icon centered inside
 * it. Taps run onClick through ClickInvoker with tag 2 and show no ripple.
 */
package app.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.icons.IconsKt
import app.theme2.ThemeColors
import f0.K_2
import handlers.ClickInvoker

@Composable
public fun GradientCard(m: Modifier, brush: K_2, cardSize: Int, onClick: Function0<Unit>) {
    val colorArray = listOf(ThemeColors.gradientStart, ThemeColors.gradientEnd)
    val gradientBrush = K_2.a(colorArray, 180.0f)
    val size = cardSize
    // Size is set before background, so the circle fills the square box exactly; for example,
    // cardSize 60 gives a 60 dp circle. Through composed, each place this is used gets its own
    // remembered interaction source.
    val boxModifier = m.size(size.dp).background(brush, CircleShape).composed {
        clickable(remember { MutableInteractionSource() }, null, onClick = ClickInvoker(onClick, 2))
    }
    Box(boxModifier, contentAlignment = Alignment.Center) {
        // The icon is cardSize / 2.5 dp, 40% of the circle's width.
        Icon(IconsKt.getAddIcon(), "", Modifier.size((size / 2.5).dp), Color.White)
    }
}
