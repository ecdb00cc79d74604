package app.compose.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The Composable function that receives its composable content and wraps it with a modifier to fill the maximum width specified.
 */
@Composable
internal fun FillWidthContent(content: @Composable (Modifier) -> Unit) {
    // Used when the text fits, so the single copy spans the whole container width.
    content(Modifier.fillMaxWidth())
}
