package org.syretec.torlelio.features.torlelioLandingPage.featureDetail

import b3.H_2
import b3.L_2
import b3.d0_2
import landingpage.home.FeatureDetailsState

class TorleLioLandingPageFeatureDetailsViewModel(
    initialState: FeatureDetailsState
) : H_2<FeatureDetailsState>(initialState) {

    companion object : L_2<TorleLioLandingPageFeatureDetailsViewModel, FeatureDetailsState> {
        /**
         * The view model is built from the given state alone, and the context is not used.
         */
        override fun create(viewModelContext: d0_2, state: FeatureDetailsState): TorleLioLandingPageFeatureDetailsViewModel {
            return TorleLioLandingPageFeatureDetailsViewModel(state)

        }
    }
}
