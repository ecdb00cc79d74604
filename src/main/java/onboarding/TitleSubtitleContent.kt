/*
 * Splits a nested pair into an action name, a subtitle and colorStart, shows them as one styled
 * line and adds a 30-unit vertical spacer after it.
 */
package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.spacing.VerticalSpacer

@Composable
fun TitleSubtitleContent(titleSubtitle: Pair<String, Pair<String, String>>) {
    val actionName = titleSubtitle.first

    val (subtitleText, colorStart) = titleSubtitle.second

    StyledTextLine(
        actionName,
        subtitleText,
        colorStart,
    )

    VerticalSpacer(30, Modifier)
}
