package app.feed.username

import com.airbnb.mvrx.Async

// Stores the result of a network call in the state.
val NetworkCallMessageUpdater =
    { state: FeedSetUserNameState, message: Async<String> ->
        state.copy(netWorkCallMessage = message)
    }
