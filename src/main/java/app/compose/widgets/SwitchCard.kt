/*
 * A controlled switch built from two Boxes: a pill track and a circular thumb moved by an
 * Animatable offset. It keeps no checked flag of its own, only the thumb position. A
 * LaunchedEffect animates that position whenever the checked argument changes. Taps go through
 * SwitchToggleAction to the caller, so the thumb moves only after the caller passes a new checked
 * value back in.
 */
package app.compose.widgets

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A pill-shaped switch whose thumb slides to the end when [checked]; the border takes
 * [checkedBorderColor]. A tap reports the opposite of [checked]; the caller decides whether the
 * switch really changes.
 */
@Composable
fun SwitchCard(
    checked: Boolean,
    uncheckedThumbColor: Color,
    checkedThumbColor: Color,
    uncheckedTrackColor: Color,
    checkedTrackColor: Color,
    checkedBorderColor: Color,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The thumb sits 10 dp either side of the track's centre.
    val offset = remember { Animatable(if (checked) 10f else -10f) }
    // The effect restarts whenever checked flips, which cancels any animation still running. The
    // Animatable's starting value matters only on first composition, because remember has no key.
    LaunchedEffect(checked) { SwitchAnimateCoroutine(checked, offset, 10f) }
    // The box is 48×28 dp, and 4 dp of padding leaves an inner 40×20 dp area. The 20 dp thumb is
    // centred there with 10 dp free on each side, so an offset of +10 or -10 puts its edge flush
    // against the inner end or start.
    Box(
        modifier = Modifier
            .size(width = 48.dp, height = 28.dp)
            .border(2.dp, checkedBorderColor, RoundedCornerShape(50))
            .background(if (checked) checkedTrackColor else uncheckedTrackColor, RoundedCornerShape(50))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = SwitchToggleAction(onCheckedChange, checked),
            )
            .padding(4.dp),
        contentAlignment = Alignment.Center,
    ) {
        // offset.value is read during composition, so each animation frame recomposes this thumb.
        Box(
            modifier = Modifier
                .offset(x = offset.value.dp)
                .size(20.dp)
                .background(if (checked) checkedThumbColor else uncheckedThumbColor, CircleShape),
        )
    }
}
