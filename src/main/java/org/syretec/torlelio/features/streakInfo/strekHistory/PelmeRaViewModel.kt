package org.syretec.torlelio.features.streakInfo.strekHistory

import belderel.TorleLioApiService
import app.pelmera.MaxStreakReducer
import app.pelmera.PelmeRaListLoader
import app.pelmera.PelmeRaState
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.android.inject
import viewstate.ActionDispatcher
import viewstate.ViewModelFactory
import viewstate.ViewModelStoreProvider

class PelmeRaViewModel(
    initialState: PelmeRaState,
    val apiCalls: TorleLioApiService
) :
    ActionDispatcher<PelmeRaState>(initialState) {
    /**
     * Construction starts only this one load. It runs on the IO dispatcher, and MaxStreakReducer
     * folds the result into state.
     */
    init {

        execute(PelmeRaListLoader(this, null), Dispatchers.IO, MaxStreakReducer)
    }
    companion object : ViewModelFactory<PelmeRaViewModel, PelmeRaState> {
        override fun create(
            viewModelContext: ViewModelStoreProvider,
            state: PelmeRaState
        ): PelmeRaViewModel {
            val componentHolder = viewModelContext.activity
            // This lazy Koin delegate is resolved from the activity when it is passed to the
            // constructor.
            val apiCalls: TorleLioApiService by componentHolder.inject()
            return PelmeRaViewModel(state, apiCalls)
        }

    }
}
