package app.switchpage.state

import androidx.compose.runtime.Composer
import app.switchpage.ui.SwitchPageScreen

class ComposeContentLambda(
    private val fragment: SwitchPageFragment
) : Function2<Composer?, Int, Unit> {

    /**
     * Ignores composer and changed, and renders the screen from the fragment's view model.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        SwitchPageScreen(
            viewModel = fragment.viewModel,
            fragment = fragment.currentFragment
        )
    }
}
