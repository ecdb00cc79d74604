/*
 * Mavericks view model for the set-default-browser screen. On creation it applies the init action
 * to the state and hands itself to a loader. refreshSupportedBrowserList reruns the repository
 * load off the main thread and stores the result in state.
 */
package org.syretec.torlelio.features.setDefaultBrowserPage

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import setdefault.SetDefaultBrowserAction
import setdefault.SetDefaultBrowserLoader
import setdefault.SupportedBrowserListLoader as SetDefaultBrowserRepository
import kotlinx.coroutines.Dispatchers
import setdefault.SetDefaultBrowserState

class SetDefaultBrowserViewModel(
    initialState: SetDefaultBrowserState,
    val repository: SetDefaultBrowserRepository
) : MavericksViewModel<SetDefaultBrowserState>(initialState) {

    init {
        setState(SetDefaultBrowserAction.Init)
        withState(SetDefaultBrowserLoader(this))
    }

    /** Reloads the supported browsers and whether each is installed or the default. */
    fun refreshSupportedBrowserList() {
        // execute wraps the result in an Async value, so supportedBrowserList shows Loading first,
        // then Success or Fail; each call starts a new load.
        suspend { repository.load() }.execute(Dispatchers.IO) { copy(supportedBrowserList = it) }
    }

    companion object : MavericksViewModelFactory<SetDefaultBrowserViewModel, SetDefaultBrowserState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: SetDefaultBrowserState
        ): SetDefaultBrowserViewModel {
            // Each view model gets its own repository instance.
            val repository = SetDefaultBrowserRepository()
            return SetDefaultBrowserViewModel(
                initialState = state,
                repository = repository
            )
        }
    }
}
