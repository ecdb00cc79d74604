/*
 * Shows HTML text in a platform TextView through AndroidView, and rebuilds the update callback
 * only when the text, color or size changes.
 */
package app.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
public fun HtmlText(
    m: Modifier,
    htmlText: String,
    color: Int,
    textSize: Float
) {
    val viewUpdate = remember(htmlText, textSize, color) { TextViewUpdate(htmlText, color, textSize) }
    AndroidView(TextViewFactory, m, viewUpdate)
}
