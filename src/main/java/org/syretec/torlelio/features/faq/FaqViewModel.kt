/*
 * View model for the FAQ screen, holding FaqFragmentState. getExpandableListData runs buildFaqMap
 * on the Default dispatcher, and StateReducer folds each async result into the state. The
 * companion factory hands the Mavericks-supplied state straight to the constructor.
 */
package org.syretec.torlelio.features.faq

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import faq.FaqFragmentState
import faq.StateReducer
import faq.buildFaqMap
import kotlinx.coroutines.Dispatchers

class FaqViewModel(initialState: FaqFragmentState) :
    MavericksViewModel<FaqFragmentState>(initialState) {

    /**
     * Builds the FAQ titles and answers off the main thread; StateReducer stores the result.
     */
    fun getExpandableListData() {
        suspend { buildFaqMap() }.execute(Dispatchers.Default, reducer = StateReducer)
    }

    companion object : MavericksViewModelFactory<FaqViewModel, FaqFragmentState> {
        /**
         * Returning null lets Mavericks create the initial state its default way.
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
