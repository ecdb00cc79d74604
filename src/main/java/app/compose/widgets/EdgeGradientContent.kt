/*
 * Lays out a row with an EdgeGradient at each end, swapping the background and transparent colors
 * between the two calls so the two ends mirror each other.
 */
package app.compose.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The Composable function that renders a horizontal gradient on a Compose layout.
 */
@Composable
internal fun EdgeGradientContent(
    backgroundColor: Color
) {
    val transparent = Color.Transparent
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        EdgeGradient(
            color = backgroundColor,
            fadingColor = transparent
        )
        // Weight 1f gives this spacer all the width the two gradients leave, which pushes the
        // second gradient to the far end of the row.
        Spacer(modifier = Modifier.weight(1f))
        EdgeGradient(
            color = transparent,
            fadingColor = backgroundColor
        )
    }
}
