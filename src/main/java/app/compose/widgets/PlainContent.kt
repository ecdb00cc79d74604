package app.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The Composable function that receives its composable content.
 */
@Composable
internal fun PlainContent(content: @Composable (Modifier) -> Unit) {
    // Used for the trailing copy, which keeps its natural width.
    content(Modifier)
}
