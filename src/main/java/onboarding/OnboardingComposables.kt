/*
 * Holds three fixed item bodies for an onboarding intro list: an animation with a headline laid
 * over it, a centred subtitle followed by a gap, and a tall empty gap. Each is a stored composable
 * lambda with a LazyItemScope receiver, so it can be passed wherever a lazy list item body is
 * expected, and the same instance is reused on every recomposition. All sizes go through scaledDp
 * and scaledTextSize rather than raw dp and sp values.
 */
package onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.compose.widgets.LottieAnimation
import app.theme2.ThemeColors
import dimens.scaledDp
import dimens.scaledTextSize
import app.spacing.VerticalSpacer

internal object OnboardingComposables {
    /**
     * Box stacks its children, so the Column below is drawn on top of the animation rather than
     * after it.
     */
    val introItemLambda: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The animation is a fixed 320 square centred horizontally and vertically in the
            // full-width Box, independent of the text above it.
            LottieAnimation(
                LocalContext.current,
                "sign_up_intro_page_animation.json",
                Modifier
                    .size(320.scaledDp)
                    .align(Alignment.Center),
                1.0f,
                -1
            )
            Column {
                // The 270 spacer pushes the headline down so it overlaps the lower part of the
                // 320-high animation instead of sitting at the top of the Box.
                Spacer(modifier = Modifier.height(270.scaledDp))
                Text(
                    text = stringResource(2131888749),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.headlineMedium.copy(
                        color = ThemeColors.paletteShade01,
                        fontSize = 24.scaledTextSize.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )
                // Leaves an 8 gap under the headline before the next list item starts.
                Spacer(modifier = Modifier.height(8.scaledDp))
            }
        }
    }

    /**
     * Subtitle line followed by a 90 spacer that separates it from whatever item comes next.
     */
    val textItemLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(2131886732),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.headlineMedium.copy(
                color = ThemeColors.paletteShade04,
                fontSize = 16.scaledTextSize.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        )
        VerticalSpacer(90, Modifier)
    }

    /**
     * Adds only 200 of blank vertical space to the list, with no visible content.
     */
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(200, Modifier)
    }
}
