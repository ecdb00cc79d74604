package app.switchpage.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Places the dialog content in a full-width Surface with 36dp side margins. Its colour is
 * transparent, so only the inner card's background shows. Its content colour is set to the theme's
 * onSurface. When invoked, it passes its three values to PopUpActionsLambda and renders the card
 * inside the surface.
 */
class SwitchSectionLambda(
    private val onSwitchClick: () -> Unit,
    private val closeDialog: () -> Unit,
    private val isEnabled: Boolean
) {

    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 36.dp),
            shape = MaterialTheme.shapes.medium,
            color = Color.Transparent,
            contentColor = MaterialTheme.colors.onSurface
        ) {
            // Action + Description
            PopUpActionsLambda(
                onSwitchClick,
                closeDialog,
                isEnabled
            ).invoke()
        }
    }
}
