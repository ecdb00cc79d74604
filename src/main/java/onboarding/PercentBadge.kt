/*
 * Draws a 120 scaled dp square with 30 scaled dp rounded corners in the given colour, with the
 * percentage centred in white semi-bold text at 34 scaled text size.
 */
package onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import dimens.scaledDp
import dimens.scaledTextSize

/**
 * The receiver is AnimatedVisibilityScope, so the badge can only be called from
 * animated-visibility content, though the body uses nothing from that scope.
 */
@Composable
fun AnimatedVisibilityScope.PercentBadge(color: Color, percent: Int) {
    Box(
        modifier = Modifier
            .size(120.scaledDp)
            .background(
                color = color,
                shape = RoundedCornerShape(30.scaledDp)
            ),

        ) {
        // percent is shown exactly as given with a % suffix, so 42 becomes "42%". Values above 100
        // or below 0 are not clamped.
        Text(
            text = "$percent%",
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.h5.copy(
                color = Color.White,
                fontSize = 34.scaledTextSize.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        )
    }
}
