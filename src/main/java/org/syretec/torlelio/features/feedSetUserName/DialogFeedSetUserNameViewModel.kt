package org.syretec.torlelio.features.feedSetUserName

import belderel.TorleLioApiService
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import app.feed.username.FeedSetUserNameState
import app.feed.username.ExecuteCopyLambda
import app.feed.username.SetStateLambda
import app.feed.username.SwitchLambda
import app.feed.username.callSetUserNameOfUid
import app.feed.username.fetchAuthenticationKey
import org.syretec.torlelio.core.BlockerApplication
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.android.inject
import utils.FirebaseValueUtils

class DialogFeedSetUserNameViewModel(
    initialState: FeedSetUserNameState,
    val apiCalls: TorleLioApiService,
    firebaseValueUtils: FirebaseValueUtils
) : MavericksViewModel<FeedSetUserNameState>(initialState) {
    init {
        // Runs once per view model; execute posts Loading, then Success or Fail, into
        // networkCallMessage, so the UI must handle all three states.
        suspend { fetchAuthenticationKey() }.execute(Dispatchers.IO) {
            copy(netWorkCallMessage = it)
        }
    }

    /** Applies [reducer] to the state. */
    fun updateState(reducer: FeedSetUserNameState.() -> FeedSetUserNameState) = setState(reducer)

    /** Clears the shown message, so the same toast does not come again. */
    fun resetState() = setState(SetStateLambda)

    /**
     * Sends [userName] as the chat name. An empty name is refused with an error under the input
     * and sends nothing; otherwise the error is cleared and the answer becomes the message.
     */
    fun submitUserName(userName: String) {
        val error = if (userName.isEmpty()) BlockerApplication.getAppContext().getString(2131886990) else ""
        @Suppress("UNCHECKED_CAST")
        updateState(SwitchLambda(error, 0) as FeedSetUserNameState.() -> FeedSetUserNameState)
        if (userName.isEmpty()) return
        suspend { callSetUserNameOfUid(userName) }.execute(Dispatchers.IO, reducer = ExecuteCopyLambda)
    }

    companion object :
        MavericksViewModelFactory<DialogFeedSetUserNameViewModel, FeedSetUserNameState> {
        override fun initialState(viewModelContext: ViewModelContext): FeedSetUserNameState? {
            return null
        }

        override fun create(
            viewModelContext: ViewModelContext,
            state: FeedSetUserNameState
        ): DialogFeedSetUserNameViewModel {
            val componentHolder = viewModelContext.activity
            // Koin's inject is lazy, so the service is only resolved when it is read as the
            // constructor argument.
            val apiCalls: TorleLioApiService by componentHolder.inject()
            return DialogFeedSetUserNameViewModel(
                state,
                apiCalls = apiCalls,
                firebaseValueUtils = FirebaseValueUtils()
            )
        }
    }
}
