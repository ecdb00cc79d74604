package org.syretec.torlelio.features.mainActivityPage

import belderel.TorleLioApiService
import kotlinx.coroutines.Dispatchers
import mainactivity.ContextHolder
import mainactivity.LoadNavItemsCoroutine
import mainactivity.MainActivityState
import mainactivity.NavItemListReducer
import mainactivity.SelectNavItemReducer
import org.syretec.torlelio.features.mainActivityPage.data.MainActivityNavItemModel
import org.koin.android.ext.android.inject
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext

class MainActivityViewModel(
    initialState: MainActivityState,
    private val apiCalls: TorleLioApiService,
    private val mainActivityRepository: ContextHolder,
) : MavericksViewModel<MainActivityState>(initialState) {

    //Initial Actions
    init {
        // Runs once per instance, during construction; the load happens on the IO dispatcher and
        // NavItemListReducer folds its result into the state.
        LoadNavItemsCoroutine(this).execute(
            dispatcher = Dispatchers.IO,
            reducer = NavItemListReducer(),
        )
    }

    /** Gives the nav-item loader the application context. */
    val contextHolder: ContextHolder
        get() = mainActivityRepository

    /** Marks the given tab as the selected one. */
    fun updateSelectedNavItem(navItem: MainActivityNavItemModel) {
        setState(SelectNavItemReducer(navItem))
    }

    /** A tap on a tab selects it. */
    fun onNavItemSelected(navItem: MainActivityNavItemModel) {
        updateSelectedNavItem(navItem)
    }

    companion object : MavericksViewModelFactory<MainActivityViewModel, MainActivityState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: MainActivityState
        ): MainActivityViewModel {
            val application = viewModelContext.activity
            // Resolved lazily from the dependency container
            val apiCalls: TorleLioApiService by application.inject()
            // Reading apiCalls here triggers the lazy lookup at once, so the container must
            // already provide TorleLioApiService when create runs.
            return MainActivityViewModel(
                initialState = state,
                apiCalls = apiCalls,
                mainActivityRepository = ContextHolder()
            )
        }
    }
}
