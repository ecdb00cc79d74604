package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The spacer helpers the list items call; each one is a [VerticalSpacer] of the given scaled height.
 */
object ComposeHelper {
    @Composable
    fun spacer(height: Int, modifier: Modifier = Modifier) = VerticalSpacer(height, modifier)

    @Composable
    fun VerticalSpacer(height: Int, modifier: Modifier = Modifier) = app.spacing.VerticalSpacer(height, modifier)

    @Composable
    fun verticalSpacer(height: Int, modifier: Modifier = Modifier) = VerticalSpacer(height, modifier)
}
