package org.syretec.torlelio.features.setDefaultBrowserPage

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import setdefault.SetDefaultBrowserAction
import setdefault.SetDefaultBrowserLoader
import setdefault.SetDefaultBrowserRepository
import setdefault.SetDefaultBrowserState

class SetDefaultBrowserViewModel(
    initialState: SetDefaultBrowserState,
    val repository: SetDefaultBrowserRepository
) : MavericksViewModel<SetDefaultBrowserState>(initialState) {

    init {
        setState(SetDefaultBrowserAction.Init)
        withState(SetDefaultBrowserLoader(this))
    }

    companion object : MavericksViewModelFactory<SetDefaultBrowserViewModel, SetDefaultBrowserState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: SetDefaultBrowserState
        ): SetDefaultBrowserViewModel {
            // Each view model the factory creates gets its own new repository, so no repository
            // state is shared between instances.
            val repository = SetDefaultBrowserRepository()
            return SetDefaultBrowserViewModel(
                initialState = state,
                repository = repository
            )
        }
    }
}
