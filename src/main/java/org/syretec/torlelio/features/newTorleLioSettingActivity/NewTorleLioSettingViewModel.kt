/*
 * Mavericks view model for the app settings screen. Construction loads the item list and the
 * social media list on Default, and each result is folded into state by its own reducer.
 * updateLoading toggles the loading flag, and the factory builds the API client directly rather
 * than injecting it.
 */
package org.syretec.torlelio.features.newTorleLioSettingActivity

import app.torlelio.settings.TorleLioSettingItemListLoader
import app.torlelio.settings.TorleLioSettingSocialMediaListLoader
import app.torlelio.settings.NewTorleLioSettingState
import app.torlelio.settings.SetItemListReducer
import app.torlelio.settings.SetSocialMediaListReducer
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import kotlinx.coroutines.Dispatchers
import belderel.TorleLioApiCalls as NewBlockerXSettingApiCalls
import app.torlelio.settings.StateUpdater

class NewTorleLioSettingViewModel(
    initialState: NewTorleLioSettingState,
    val apiCalls: NewBlockerXSettingApiCalls
) :
    MavericksViewModel<NewTorleLioSettingState>(initialState) {

    init {
        suspend { TorleLioSettingItemListLoader(this).load() }.execute(
            Dispatchers.Default,
            reducer = SetItemListReducer
        )
        // Both loads start without waiting for each other, so either list may appear first.
        suspend { TorleLioSettingSocialMediaListLoader(this).load() }.execute(
            Dispatchers.Default,
            reducer = SetSocialMediaListReducer
        )
    }

    /** Shows or hides the loading overlay of the settings screen. */
    fun updateLoading(isLoading: Boolean) {
        // The cast assumes StateUpdater returns this state type; any other type would throw
        // ClassCastException inside setState.
        setState { StateUpdater(0, isLoading)(this) as NewTorleLioSettingState }
    }

    companion object :
        MavericksViewModelFactory<NewTorleLioSettingViewModel, NewTorleLioSettingState> {

        override fun create(
            viewModelContext: ViewModelContext,
            state: NewTorleLioSettingState
        ): NewTorleLioSettingViewModel {
            // A fresh client is made for each view model; unlike the account screen, it does not
            // come from Koin.
            val apiCalls = NewBlockerXSettingApiCalls()
            return NewTorleLioSettingViewModel(
                state,
                apiCalls
            )
        }
    }
}
