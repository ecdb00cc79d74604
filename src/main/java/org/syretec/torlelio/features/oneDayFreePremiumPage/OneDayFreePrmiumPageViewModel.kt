/*
 * Mavericks view model for the one-day free premium page, holding OneDayFreePremiumState and an
 * API service given at construction. Its companion factory builds each instance by pulling a
 * subscription manager and the API service from the hosting activity's Koin container. It passes
 * them along with the state that Mavericks supplies.
 */
package org.syretec.torlelio.features.oneDayFreePremiumPage

import belderel.TorleLioApiService
import app.subscription.SubscriptionManager
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import onedaypremium.OneDayFreePremiumState
import org.koin.android.ext.android.inject

class OneDayFreePrmiumPageViewModel(
    initialState: OneDayFreePremiumState,
    private val apiCalls: TorleLioApiService,
    subscribeViewModel: SubscriptionManager,
) : MavericksViewModel<OneDayFreePremiumState>(initialState) {

    companion object : MavericksViewModelFactory<OneDayFreePrmiumPageViewModel, OneDayFreePremiumState> {

        override fun create(
            viewModelContext: ViewModelContext,
            state: OneDayFreePremiumState,
        ): OneDayFreePrmiumPageViewModel {

            // by inject() is lazy, so the Koin lookup runs only when the value is read in the
            // constructor call below.
            val subscribeViewModel: SubscriptionManager by viewModelContext.activity.inject()

            val apiCalls: TorleLioApiService by viewModelContext.activity.inject()

            return OneDayFreePrmiumPageViewModel(
                initialState = state,
                apiCalls = apiCalls,
                subscribeViewModel = subscribeViewModel
            )
        }

        /**
         * Returning null leaves Mavericks to build the initial state itself rather than from this
         * factory.
         */
        override fun initialState(viewModelContext: ViewModelContext): OneDayFreePremiumState? {
            return null
        }
    }


}
