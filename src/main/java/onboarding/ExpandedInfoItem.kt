package onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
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

/**
 * List item holding the expandable information text under the results.
 */
class ExpandedInfoItem(
    expanded: MutableState<Boolean>,
    invasionInformation: MutableState<String>
) : (LazyItemScope, Composer, Int) -> Unit {
    val expanded: State<Boolean> = expanded
    val invasionInformation: State<String> = invasionInformation

    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        // Skips only when the flags report no change and skipping is allowed.
        if (flags and 81 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This spacer shows even when collapsed, so a collapsed item is just 20 units of
            // space.
            ComposeHelper.verticalSpacer(20, Modifier, composer)
            if (expanded.value) {
                // A group wraps the text building because it calls composable resource lookups.
                composer.startReplaceableGroup(606917856)
                val text = buildAnnotatedString {
                    // With label "X" and value "Y" the result is "X: Y", where only "Y" is 26
                    // scaled sp in the accent colour.
                    append(stringResource(2131886893, composer) + ": ")
                    withStyle(
                        SpanStyle(
                            fontSize = scaledSp(26).sp,
                            color = colorResource(2131034296, composer)
                        )
                    ) {
                        append(invasionInformation.value)
                    }
                }
                composer.endReplaceableGroup()
                // Text outside the span is 18 scaled sp and centred.
                val style = AppTypography.labelStyle.copy(
                    fontSize = scaledSp(18).sp,
                    fontWeight = FontWeight.SemiBold,
                    color = colorResource(2131034362, composer),
                    textAlign = TextAlign.Center
                )
                Text(
                    text,
                    Modifier.fillMaxWidth(1f),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    style,
                    composer,
                    48,
                    0,
                    131068
                )
            }
        }
    }
}
