/*
 * Backs the streak history page. On creation it loads the list on the IO dispatcher and passes the
 * loading, success or failure result to MaxStreakReducer. The factory builds it with an API
 * service injected from the activity.
 */
package org.syretec.torlelio.features.streakInfo.strekHistory

import belderel.TorleLioApiService
import app.pelmera.MaxStreakReducer
import app.pelmera.PelmeRaListLoader
import app.pelmera.PelmeRaState
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.android.inject
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext

class PelmeRaViewModel(
    initialState: PelmeRaState,
    val apiCalls: TorleLioApiService
) :
    MavericksViewModel<PelmeRaState>(initialState) {
    init {

        // PelmeRaListLoader receives the view model itself, and the load starts once per instance
        // because it sits in init.
        suspend { PelmeRaListLoader(this)() }.execute(Dispatchers.IO, reducer = MaxStreakReducer)
    }
    companion object : MavericksViewModelFactory<PelmeRaViewModel, PelmeRaState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: PelmeRaState
        ): PelmeRaViewModel {
            val componentHolder = viewModelContext.activity
            // Koin's inject is lazy, so the service is resolved when the constructor call reads
            // it.
            val apiCalls: TorleLioApiService by componentHolder.inject()
            return PelmeRaViewModel(state, apiCalls)
        }

    }
}
