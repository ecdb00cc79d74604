package app.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The Composable function that receives its composable content.
 */
@Composable
internal fun DefaultContent(content: @Composable (Modifier) -> Unit) {
    // Used for the main text, measured at its natural width.
    content(Modifier)
}
