/*
 * Replaces only the network call message of the given state with the given Async result, keeping
 * every other field.
 */
package app.feed.username

import com.airbnb.mvrx.Async

object ExecuteCopyLambda : Function2<FeedSetUserNameState, Async<String>, FeedSetUserNameState> {
    override fun invoke(
        st: FeedSetUserNameState,
        async: Async<String>,
    ): FeedSetUserNameState {
        val newState: FeedSetUserNameState = st.copy(netWorkCallMessage = async)
        return newState
    }
}
