/*
 * Shows a title and the two strings of its nested pair as one styled line, then vertical space.
 */
package onboarding

import androidx.compose.runtime.Composable
import app.spacing.VerticalSpacer

@Composable
fun InfoSectionItem(sectionContent: Pair<String, Pair<String, String>>) {
    val title = sectionContent.first
    val details = sectionContent.second

    StyledTextLine(title, details.first, details.second)

    VerticalSpacer(30)
}
