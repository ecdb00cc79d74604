package app.feed.username

import com.airbnb.mvrx.Async

// Stores the result of a network call in the state.
val NetworkCallMessageReducer =
    { state: FeedSetUserNameState, msg: Async<String> ->
        state.copy(netWorkCallMessage = msg)
    }
