/*
 * Composable entry point that draws SwitchPageScreen with the fragment's view model, and passes
 * the fragment itself as the listener.
 */
package app.switchpage.state

import androidx.compose.runtime.Composable
import app.switchpage.ui.SwitchPageScreen

class ComposeContentLambda(
    private val fragment: SwitchPageFragment
) {

    @Composable
    operator fun invoke() {
        SwitchPageScreen(
            viewModel = fragment.viewModel,
            listener = fragment
        )
    }
}
