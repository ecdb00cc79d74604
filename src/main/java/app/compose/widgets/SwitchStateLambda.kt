package app.compose.widgets

import androidx.compose.runtime.Composable

/**
 * Holds the switch arguments so SwitchCard can be called as a composable lambda. The colors pass
 * through unchanged as Long values.
 */
class SwitchStateLambda(
    private val checked: Boolean,
    private val trackColorOn: Long,
    private val trackColorOff: Long,
    private val thumbColorOn: Long,
    private val thumbColorOff: Long,
    private val borderColor: Long,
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
