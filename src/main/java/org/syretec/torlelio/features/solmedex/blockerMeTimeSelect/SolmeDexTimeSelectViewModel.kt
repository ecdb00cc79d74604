package org.syretec.torlelio.features.solmedex.blockerMeTimeSelect

import b3.H_2
import b3.L_2
import b3.d0_2
import timeselect.SolmeDexTimeSelectState

class SolmeDexTimeSelectViewModel(initialState: SolmeDexTimeSelectState) :
    H_2<SolmeDexTimeSelectState>(initialState) {

    companion object : L_2<SolmeDexTimeSelectViewModel, SolmeDexTimeSelectState> {
        /**
         * Builds the view model straight from the given state. viewModelContext is not used.
         */
        override fun create(
            viewModelContext: d0_2,
            state: SolmeDexTimeSelectState,
        ): SolmeDexTimeSelectViewModel {
            val viewModel = SolmeDexTimeSelectViewModel(state)
            return viewModel
        }

    }
}
