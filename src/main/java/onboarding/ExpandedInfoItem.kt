/*
 * When the shared expanded flag is true, draws a full-width centered line: a resource label plus
 * ": ", then the current invasionInformation text in a larger, separately colored span. Both
 * inputs are held as read-only State and read during composition, so changes to either redraw it.
 */
package onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.theme2.AppTypography
import components.ComposeHelper
import dimens.scaledSp

class ExpandedInfoItem(
    expanded: MutableState<Boolean>,
    invasionInformation: MutableState<String>
) {
    val expanded: State<Boolean> = expanded
    val invasionInformation: State<String> = invasionInformation

    @Composable
    operator fun invoke() {
        // This spacer is emitted whether or not the item is expanded, so the collapsed item still
        // takes up vertical space.
        ComposeHelper.verticalSpacer(20, Modifier)
        if (expanded.value) {
            val text = buildAnnotatedString {
                append(stringResource(2131886893) + ": ")
                // Only the appended value gets the 26 scaled size and its own color; the label
                // keeps the base style below at 18 semibold.
                withStyle(
                    SpanStyle(
                        fontSize = scaledSp(26).sp,
                        color = colorResource(2131034296)
                    )
                ) {
                    append(invasionInformation.value)
                }
            }
            val style = AppTypography.bodyTypography.body1.copy(
                fontSize = scaledSp(18).sp,
                fontWeight = FontWeight.SemiBold,
                color = colorResource(2131034362),
                textAlign = TextAlign.Center
            )
            Text(text, Modifier.fillMaxWidth(1f), style = style)
        }
    }
}
