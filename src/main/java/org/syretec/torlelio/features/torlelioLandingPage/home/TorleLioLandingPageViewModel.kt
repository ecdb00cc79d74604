/*
 * Holds the landing page's state. On creation it starts the item loader on the IO dispatcher and
 * lets LandingPageErrorHandler reduce the outcome into the state. The factory builds each instance
 * with the API service from Koin and a fresh repository.
 */
package org.syretec.torlelio.features.torlelioLandingPage.home

import belderel.TorleLioApiService
import app.blocker.prompts.CommonUtils
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import torlelio.landing.TorleLioLandingPageState
import torlelio.landing.ItemListLoaderContinuation
import torlelio.landing.LandingPageErrorHandler
import torlelio.landing.LandingPageRepository
import org.koin.android.ext.android.inject
import kotlinx.coroutines.Dispatchers

class TorleLioLandingPageViewModel(
    initialState: TorleLioLandingPageState,
    private val apiWithParamsCalls: TorleLioApiService,
    private val torleLioLandingPageRepository: LandingPageRepository
) : MavericksViewModel<TorleLioLandingPageState>(initialState){

    init {
        // Run the loader and reduce its result into the state
        suspend { ItemListLoaderContinuation(this) }.execute(Dispatchers.IO, reducer = LandingPageErrorHandler)
        CommonUtils.setWidgetEnabled()
    }

    /** The repository the item loader reads its context from. */
    val repository: LandingPageRepository
        get() = torleLioLandingPageRepository

    companion object : MavericksViewModelFactory<TorleLioLandingPageViewModel, TorleLioLandingPageState> {
        /**
         * The API service is a lazy Koin delegate taken from the activity's scope, and it is read,
         * and so resolved, when it is passed to the constructor below. Each call creates its own
         * LandingPageRepository.
         */
        override fun create(viewModelContext: ViewModelContext, state: TorleLioLandingPageState): TorleLioLandingPageViewModel {

            val activity = viewModelContext.activity

            val apiWithParamsCalls by activity.inject<TorleLioApiService>()
            val torleLioLandingPageRepository = LandingPageRepository()
            return TorleLioLandingPageViewModel(state, apiWithParamsCalls, torleLioLandingPageRepository)
        }
    }
}
