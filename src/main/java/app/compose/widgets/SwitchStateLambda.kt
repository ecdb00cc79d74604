package app.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Holds the switch arguments so SwitchCard can be called as a composable lambda. The colors pass
 * through unchanged.
 */
class SwitchStateLambda(
    private val checked: Boolean,
    private val trackColorOn: Color,
    private val trackColorOff: Color,
    private val thumbColorOn: Color,
    private val thumbColorOff: Color,
    private val borderColor: Color,
    private val onCheckedChange: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke()
    {
        SwitchCard(
            checked,
            trackColorOn,
            trackColorOff,
            thumbColorOn,
            thumbColorOff,
            borderColor,
            onCheckedChange
        )
    }
}
