/*
 * Wraps a confirm dialog as a callable object: invoking it inside composition shows
 * ShowConfirmDialog with the stored visibility, title, message and OK action.
 */
package app.blocking.ui

import androidx.compose.runtime.Composable

internal class BlockingScreenComposable(
    private val visible: Boolean,
    private val title: String,
    private val message: String,
    private val changed: ResetAppsAction,
) {
    @Composable
    operator fun invoke() {
        ShowConfirmDialog(
            visible = visible,
            title = title,
            message = message,
            okClick = changed
        )
    }
}
