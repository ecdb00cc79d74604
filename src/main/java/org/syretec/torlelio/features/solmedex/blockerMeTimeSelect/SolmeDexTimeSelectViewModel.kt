/*
 * Holds the time-select screen's state in a Mavericks view model that defines no actions of its
 * own; the companion factory builds it directly from the state Mavericks passes in and does not
 * use the view-model context.
 */
package org.syretec.torlelio.features.solmedex.blockerMeTimeSelect

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import timeselect.SolmeDexTimeSelectState

class SolmeDexTimeSelectViewModel(initialState: SolmeDexTimeSelectState) :
    MavericksViewModel<SolmeDexTimeSelectState>(initialState) {

    companion object : MavericksViewModelFactory<SolmeDexTimeSelectViewModel, SolmeDexTimeSelectState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: SolmeDexTimeSelectState,
        ): SolmeDexTimeSelectViewModel {
            val viewModel = SolmeDexTimeSelectViewModel(state)
            return viewModel
        }

    }
}
