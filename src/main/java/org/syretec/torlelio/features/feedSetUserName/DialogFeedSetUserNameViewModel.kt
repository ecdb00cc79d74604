package org.syretec.torlelio.features.feedSetUserName

import belderel.TorleLioApiService
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import app.feed.username.FeedSetUserNameState
import app.feed.username.fetchAuthenticationKey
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
            copy(networkCallMessage = it)
        }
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
