package org.syretec.torlelio.features.torlelioLandingPage.home

import belderel.TorleLioApiService
import app.blocker.prompts.CommonUtils
import b3.H_2
import b3.L_2
import b3.d0_2
import torlelio.landing.TorleLioLandingPageState
import torlelio.landing.ItemListLoaderContinuation
import torlelio.landing.LandingPageErrorHandler
import torlelio.landing.LandingPageRepository
import org.koin.android.ext.android.inject
import Y8.Y_2

class TorleLioLandingPageViewModel(
    initialState: TorleLioLandingPageState,
    private val apiWithParamsCalls: TorleLioApiService,
    private val torleLioLandingPageRepository: LandingPageRepository
) : H_2<TorleLioLandingPageState>(initialState){

    init {
        // Run the loader and reduce its result into the state
        ItemListLoaderContinuation(this, null).a(Y_2.b, reducer = LandingPageErrorHandler)
        // This runs once for each view model created.
        CommonUtils.setWidgetEnabled()
    }

    companion object : L_2<TorleLioLandingPageViewModel, TorleLioLandingPageState> {
        override fun create(viewModelContext: d0_2, state: TorleLioLandingPageState): TorleLioLandingPageViewModel {

            val activity = viewModelContext.a()

            // The delegate resolves the service from the activity through Koin when it is first
            // read, which happens right away as it is passed on.
            val apiWithParamsCalls by activity.inject<TorleLioApiService>()
            // Each view model gets its own new repository.
            val torleLioLandingPageRepository = LandingPageRepository()
            return TorleLioLandingPageViewModel(state, apiWithParamsCalls, torleLioLandingPageRepository)
        }
    }
}
