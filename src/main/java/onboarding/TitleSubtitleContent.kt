package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import commonui.VerticalSpace

@Composable
fun TitleSubtitleContent(titleSubtitle: Pair<String, Pair<String, String>>) {
    val actionName = titleSubtitle.first

    val (subtitleText, colorStart) = titleSubtitle.second

    StyledTextLine(
        text = actionName,
        subtitleText,
        colorStart,
    )

    VerticalSpace(30, Modifier)
}
