/*
 * Drives a duration-choice page held in Mavericks state. When it is built, it starts loading the
 * duration list on the IO dispatcher, puts the result into state through
 * SetDurationListStateLambda, and then enables the widget. After that, the screen changes the
 * state through setSelectedDuration and dispatch. The factory builds it in the same way as the
 * buddy-by-email page.
 */
package org.syretec.torlelio.features.switchPage.solmeDexPage

import belderel.TorleLioApiCalls
import belderel.TorleLioApiService
import app.solmedex.SolmeDexPageState
import app.solmedex.GetSolmeDexDurationListCoroutine
import app.solmedex.SetDurationListStateLambda
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.android.inject
import switches.SwitchRepository
import app.blocker.prompts.CommonUtils
import duration.HelpMeDuration

class SolmeDexPageViewModel (
    initialState: SolmeDexPageState,
    private val apiWithParamsCalls: TorleLioApiService,
    torleLioApiCalls: TorleLioApiCalls,
    val torleLioSwitchPageDataRepository: SwitchRepository,
) : MavericksViewModel<SolmeDexPageState>(initialState) {
    init {
        // The list loads on Dispatchers.IO, and SetDurationListStateLambda is the reducer that
        // writes the result into state.
        GetSolmeDexDurationListCoroutine(this).execute(
            Dispatchers.IO,
            reducer = SetDurationListStateLambda
        )

        CommonUtils.setWidgetEnabled()
    }
    /** Records the chosen duration; CUSTOM shows the minutes field. */
    fun setSelectedDuration(duration: HelpMeDuration) {
        // copy changes only the chosen duration and keeps the loaded list and all other fields.
        setState { copy(selectedDuration = duration) }
    }

    /** Applies [reducer] to the page state (the back and submit actions reset the choice). */
    fun dispatch(reducer: (SolmeDexPageState) -> SolmeDexPageState) {
        setState(reducer)
    }

    companion object : MavericksViewModelFactory<SolmeDexPageViewModel, SolmeDexPageState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: SolmeDexPageState,
        ): SolmeDexPageViewModel {
            // Resolved from the activity's Koin scope, and a new SwitchRepository is made for each
            // view model.
            val apiWithParamsCalls: TorleLioApiService by viewModelContext.activity.inject()
            val torleLioApiCalls: TorleLioApiCalls by viewModelContext.activity.inject()
            return SolmeDexPageViewModel(state, apiWithParamsCalls, torleLioApiCalls, SwitchRepository())
        }
    }
}
