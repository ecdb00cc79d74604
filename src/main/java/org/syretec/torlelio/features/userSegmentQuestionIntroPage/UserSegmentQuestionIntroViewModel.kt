/*
 * Runs the question loader through Mavericks on creation and turns its progress and result into
 * screen state with UserSegmentIntroReducer.
 */
package org.syretec.torlelio.features.userSegmentQuestionIntroPage

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import userSegment.AppContextHolder
import userSegment.UserSegmentDataListLoader
import userSegment.UserSegmentIntroReducer
import userSegment.UserSegmentQuestionIntroState

/**
 * State holder of the user-segment question: loads the shuffled answer options when created.
 */
class UserSegmentQuestionIntroViewModel(
    initialState: UserSegmentQuestionIntroState,
    val dataRepository: AppContextHolder
) : MavericksViewModel<UserSegmentQuestionIntroState>(initialState) {

    /**
     * Loading starts as soon as the view model exists, so the screen needs no call.
     */
    init {
        loadUserSegmentQuestionIntroDataList()
    }

    fun loadUserSegmentQuestionIntroDataList() {
        val loader = UserSegmentDataListLoader(this)
        // Mavericks' execute runs the suspend block and passes Loading, then Success or Fail, to
        // the reducer.
        suspend { loader.load() }.execute(reducer = UserSegmentIntroReducer)
    }

    /**
     * Mavericks builds the view model through this companion, supplying a new AppContextHolder.
     */
    companion object : MavericksViewModelFactory<UserSegmentQuestionIntroViewModel, UserSegmentQuestionIntroState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: UserSegmentQuestionIntroState
        ): UserSegmentQuestionIntroViewModel = UserSegmentQuestionIntroViewModel(state, AppContextHolder())
    }
}
