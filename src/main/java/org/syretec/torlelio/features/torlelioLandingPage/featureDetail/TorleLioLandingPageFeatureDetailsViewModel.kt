package org.syretec.torlelio.features.torlelioLandingPage.featureDetail

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import landingpage.home.FeatureDetailsState

class TorleLioLandingPageFeatureDetailsViewModel(
    initialState: FeatureDetailsState
) : MavericksViewModel<FeatureDetailsState>(initialState) {

    /**
     * Coaching and TorleLio Gold have no page of their own in the app: the request shows the
     * overlay over the page, without a title.
     */
    fun setRequest() {
        setState { copy(overlay = Pair(true, "")) }
    }

    companion object : MavericksViewModelFactory<TorleLioLandingPageFeatureDetailsViewModel, FeatureDetailsState> {
        /**
         * The view model is built from the given state alone, and the context is not used.
         */
        override fun create(viewModelContext: ViewModelContext, state: FeatureDetailsState): TorleLioLandingPageFeatureDetailsViewModel {
            return TorleLioLandingPageFeatureDetailsViewModel(state)

        }
    }
}
