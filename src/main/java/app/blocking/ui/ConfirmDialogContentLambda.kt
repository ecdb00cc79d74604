/*
 * Holds a title, visibility flag and modifier, and its composable invoke draws a LabeledSwitch
 * from them.
 */
package app.blocking.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ConfirmDialogContentLambda(
    private val title: String,
    private val visible: Boolean,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        LabeledSwitch(title, visible, modifier)
    }
}
