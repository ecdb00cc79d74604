package app.switchpage.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.ThemeColors

/**
 * Wraps the mode switch section in a full-width card and passes its three values straight through.
 * RoundedCornerShape(10) takes an Int, which Compose reads as a percentage. A 10 percent corner on
 * a 40dp-high card therefore rounds each corner by 4dp.
 */
class PopUpActionsLambda(
    private val onSwitchClick: () -> Unit,
    private val closeDialog: () -> Unit,
    private val isEnabled: Boolean
) {

    @Composable
    operator fun invoke() {
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(10),
            backgroundColor = ThemeColors.paletteShade02,
            elevation = 4.dp
        ) {
            ModeSwitchSection(
                onSwitchClick = onSwitchClick,
                isEnabled = isEnabled,
                closeDialog = closeDialog
            )
        }
    }
}
