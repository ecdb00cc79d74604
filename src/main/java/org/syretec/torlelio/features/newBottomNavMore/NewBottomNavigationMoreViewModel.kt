/*
 * A Mavericks view model for the bottom navigation "more" screen, which starts three independent
 * loads as soon as it is built. Each load runs on Dispatchers.IO through execute, and its reducer
 * copies the async result into NewBottomNavigationMoreState. The loads share no order, so any of
 * them may finish first. The companion factory gives every model its own PremiumContextHolder. Its
 * initialState returns null, which leaves the first state to Mavericks' default construction.
 */
package org.syretec.torlelio.features.newBottomNavMore

import app.bottomnav.more.ItemListReducer
import app.bottomnav.more.ItemStateReducer
import app.bottomnav.more.MoreItemListCoroutine
import app.bottomnav.more.NewBottomNavigationMoreState
import app.bottomnav.more.getOtherAppItemList
import app.bottomnav.more.OtherPlatformItemListCoroutine
import app.bottomnav.more.StateItemListReducer
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import app.premium.items.PremiumContextHolder
import kotlinx.coroutines.Dispatchers

/**
 * apiCalls and premiumContextHolder are the same object, so both names see one holder.
 */
class NewBottomNavigationMoreViewModel(
    initialState: NewBottomNavigationMoreState,
    val apiCalls: PremiumContextHolder
) :
    MavericksViewModel<NewBottomNavigationMoreState>(initialState) {

    init {

        // Each loader runs in the background and its reducer folds the result into the state
        MoreItemListCoroutine(this).execute(
            Dispatchers.IO,
            reducer = ItemListReducer
        )

        // Unlike MoreItemListCoroutine, this loader is built without a reference to the view
        // model.
        OtherPlatformItemListCoroutine().execute(
            Dispatchers.IO,
            reducer = StateItemListReducer
        )

        // Wrapping the top-level function in a suspend lambda is what gives it the execute
        // extension.
        suspend { getOtherAppItemList() }.execute(
            Dispatchers.IO,
            reducer = ItemStateReducer
        )
    }

    /** The application context holder the item loaders read their labels from. */
    val premiumContextHolder: PremiumContextHolder
        get() = apiCalls

    /**
     * The factory reads nothing from viewModelContext.
     */
    companion object : MavericksViewModelFactory<NewBottomNavigationMoreViewModel, NewBottomNavigationMoreState>{
        override fun create(viewModelContext: ViewModelContext, state: NewBottomNavigationMoreState): NewBottomNavigationMoreViewModel {
            // A new holder is made for each view model, so two screens never share one.
            val context = PremiumContextHolder()
            val viewModel = NewBottomNavigationMoreViewModel(state, context)

            return viewModel
        }

        /**
         * Null here means no custom initial state is supplied by the factory.
         */
        override fun initialState(viewModelContext: ViewModelContext): NewBottomNavigationMoreState? {
            return null
        }

    }

}
