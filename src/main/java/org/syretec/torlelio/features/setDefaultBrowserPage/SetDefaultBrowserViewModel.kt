package org.syretec.torlelio.features.setDefaultBrowserPage

import b3.H_2
import b3.L_2
import b3.d0_2
import setdefault.SetDefaultBrowserAction
import setdefault.SetDefaultBrowserLoader
import setdefault.SetDefaultBrowserRepository
import setdefault.SetDefaultBrowserState

class SetDefaultBrowserViewModel(
    initialState: SetDefaultBrowserState,
    val repository: SetDefaultBrowserRepository
) : H_2<SetDefaultBrowserState>(initialState) {

    init {
        c(SetDefaultBrowserAction.Init)
        d(SetDefaultBrowserLoader(this))
    }

    companion object : L_2<SetDefaultBrowserViewModel, SetDefaultBrowserState> {
        override fun create(
            viewModelContext: d0_2,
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
