package org.syretec.torlelio.features.torlelioLandingPage.featureDetail

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import landingpage.home.FeatureDetailsState

class TorleLioLandingPageFeatureDetailsViewModel(
    initialState: FeatureDetailsState
) : MavericksViewModel<FeatureDetailsState>(initialState) {

    companion object : MavericksViewModelFactory<TorleLioLandingPageFeatureDetailsViewModel, FeatureDetailsState> {
        /**
         * The view model is built from the given state alone, and the context is not used.
         */
        override fun create(viewModelContext: ViewModelContext, state: FeatureDetailsState): TorleLioLandingPageFeatureDetailsViewModel {
            return TorleLioLandingPageFeatureDetailsViewModel(state)

        }
    }
}
