/*
 * Holds the fragment's state: the fetch result of the support page, the web view's loading flag
 * and the last started URL. loadSupportPage stores the async result in pageLoaded, and the
 * fragment clears it with resetPageLoaded after loading it. The factory gets the API service from
 * Koin through the hosting activity.
 */
package org.syretec.torlelio.features.pornAddictionTest

import addictiontest.PornAddictionTestState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import kotlinx.coroutines.Dispatchers
import logging.AppLogger
import belderel.TorleLioApiService
import org.koin.android.ext.android.inject

class PornAddictionTestViewModel(initialState: PornAddictionTestState, private val apiCalls: TorleLioApiService):
    MavericksViewModel<PornAddictionTestState>(initialState) {

    /**
     * execute sets pageLoaded to Loading, then to Success or Fail. Every call starts a new
     * request.
     */
    fun loadSupportPage() {
        suspend {
            apiCalls.getPornAddiction()
        }.execute(Dispatchers.IO) { copy(pageLoaded = it) }
    }

    fun setLoading(isLoading: Boolean) {
        // Any exception raised while setting state is logged rather than passed back to the web
        // view callback.
        try {
            setState { copy(loading = isLoading) }
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }

    fun setLoadUrl(loadedUrl: String) {
        setState { copy(loadedUrl = loadedUrl) }
    }

    // Clears the fetched page so it is not loaded again on the next invalidate
    fun resetPageLoaded() {
        setState { copy(pageLoaded = Uninitialized) }
    }

    companion object :
        MavericksViewModelFactory<PornAddictionTestViewModel, PornAddictionTestState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: PornAddictionTestState
        ): PornAddictionTestViewModel {
            // Resolved lazily from the activity's Koin scope when it is passed to the constructor.
            val apiCalls: TorleLioApiService by viewModelContext.activity.inject()
            return PornAddictionTestViewModel(state, apiCalls)
        }
    }
}
