package org.syretec.torlelio.features.faq

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import faq.FaqFragmentState

class FaqViewModel(initialState: FaqFragmentState) :
    MavericksViewModel<FaqFragmentState>(initialState) {
    companion object : MavericksViewModelFactory<FaqViewModel, FaqFragmentState> {
        /**
         * Returning null leaves building the initial state to Mavericks, which then hands that
         * state to create below.
         */
        override fun initialState(viewModelContext: ViewModelContext): FaqFragmentState? =
            null

        override fun create(
            viewModelContext: ViewModelContext,
            state: FaqFragmentState
        ): FaqViewModel {
            return FaqViewModel(state)
        }

    }
}
