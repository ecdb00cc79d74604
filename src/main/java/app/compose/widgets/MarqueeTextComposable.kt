/*
 * Shows text through Material Text, passing every styling, overflow, wrap and layout-callback
 * argument, and the modifier, through unchanged.
 */
package app.compose.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * A Compose UI component that displays a single-line text with customizable text style properties.
 */
@Composable
internal fun MarqueeTextComposable(
    text: String,
    color: Color,
    fontSize: TextUnit,
    fontFamily: FontFamily?,
    fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    letterSpacing: TextUnit,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: TextUnit,
    overflow: TextOverflow,
    softWrap: Boolean,
    onTextLayout: (TextLayoutResult) -> Unit,
    style: TextStyle,
    modifier: Modifier
) {
    // maxLines is pinned to 1 whatever softWrap says, so the text never grows past one line. When
    // that line is wider than its constraints, the overflow argument decides how the cut end is
    // drawn, and onTextLayout receives the result of this single-line layout. Style supplies any
    // attribute that the explicit arguments leave unspecified.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = 1,
        onTextLayout = onTextLayout,
        style = style
    )
}
