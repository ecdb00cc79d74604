package org.syretec.torlelio.features.newBottomNavMore

import app.bottomnav.more.ItemListReducer
import app.bottomnav.more.ItemStateReducer
import app.bottomnav.more.MoreItemListCoroutine
import app.bottomnav.more.NewBottomNavigationMoreState
import app.bottomnav.more.OtherAppItemListCoroutine
import app.bottomnav.more.OtherPlatformItemListCoroutine
import app.bottomnav.more.StateItemListReducer
import mvi.ActionDispatcher
import mvi.ViewModelFactory
import mvi.ViewModelStoreProvider
import app.premium.items.PremiumContextHolder
import kotlinx.coroutines.Dispatchers

/**
 * Three background loaders start as soon as the view model is constructed, so the state fills in
 * after creation. apiCalls is a fresh PremiumContextHolder that the factory builds for each
 * instance.
 */
class NewBottomNavigationMoreViewModel(
    initialState: NewBottomNavigationMoreState,
    val apiCalls: PremiumContextHolder
) :
    ActionDispatcher<NewBottomNavigationMoreState>(initialState) {

    init {

        // Each loader runs in the background and its reducer folds the result into the state
        MoreItemListCoroutine(this, null).execute(
            Dispatchers.IO,
            ItemListReducer
        )

        OtherPlatformItemListCoroutine(this, null).execute(
            Dispatchers.IO,
            StateItemListReducer
        )

        OtherAppItemListCoroutine(this, null).execute(
            Dispatchers.IO,
            ItemStateReducer
        )
    }

    /**
     * Each call to create builds a new PremiumContextHolder, so instances never share one.
     */
    companion object : ViewModelFactory<NewBottomNavigationMoreViewModel, NewBottomNavigationMoreState>{
        override fun create(viewModelContext: ViewModelStoreProvider, state: NewBottomNavigationMoreState): NewBottomNavigationMoreViewModel {
            val context = PremiumContextHolder()
            val viewModel = NewBottomNavigationMoreViewModel(state, context)

            return viewModel
        }

        /**
         * Returns null, so this factory supplies no initial state of its own.
         */
        override fun initialState(viewModelContext: ViewModelStoreProvider): NewBottomNavigationMoreState? {
            return null
        }

    }

}
