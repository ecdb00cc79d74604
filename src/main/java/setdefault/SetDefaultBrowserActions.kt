package setdefault

import com.airbnb.mvrx.Loading
import org.syretec.torlelio.features.setDefaultBrowserPage.SetDefaultBrowserViewModel

/** State changes of the set-default-browser page. */
sealed class SetDefaultBrowserAction : (SetDefaultBrowserState) -> SetDefaultBrowserState {
    /** The page opens with the browser list loading. */
    object Init : SetDefaultBrowserAction() {
        override fun invoke(state: SetDefaultBrowserState) = state.copy(supportedBrowserList = Loading())
    }
}

/** Loads the browser list for the page's first state. */
class SetDefaultBrowserLoader(private val viewModel: SetDefaultBrowserViewModel) : (SetDefaultBrowserState) -> Unit {
    override fun invoke(state: SetDefaultBrowserState) {
        viewModel.refreshSupportedBrowserList()
    }
}
