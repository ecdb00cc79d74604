package app.compose.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.core.text.HtmlCompat

/**
 * A text whose content may carry simple HTML (line breaks, entities such as &#42;), shown as
 * plain styled text in the given colour.
 */
@Composable
fun StyledText(
    text: String,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier
) {
    val plain = remember(text) {
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
    }
    Text(text = plain, modifier = modifier, color = color, style = style)
}
