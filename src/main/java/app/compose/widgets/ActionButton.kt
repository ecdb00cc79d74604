/*
 * Wraps a TextButton call in an object that can be passed wherever a no-argument composable lambda
 * is expected, forwarding the stored values in declaration order.
 */
package app.compose.widgets

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * All values are fixed at construction, so changing the label or the click handler needs a new
 * instance.
 */
class ActionButton(
    val modifier: Modifier,
    @ColorRes val backgroundColor: Int,
    @ColorRes val contentColor: Int,
    val label: String,
    val enabled: Boolean,
    val elevation: Float,
    val onClick: () -> Unit,
    val changedFlags: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TextButton(
            modifier,
            backgroundColor,
            contentColor,
            label,
            enabled,
            elevation,
            onClick,
        )
    }
}
