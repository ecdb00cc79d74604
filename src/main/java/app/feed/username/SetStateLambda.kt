/*
 * Resets the network call message of the given state to Uninitialized, leaving the other fields
 * unchanged.
 */
package app.feed.username

import com.airbnb.mvrx.Uninitialized

object SetStateLambda : Function1<FeedSetUserNameState, FeedSetUserNameState> {
    override fun invoke(st: FeedSetUserNameState): FeedSetUserNameState {
        val newState: FeedSetUserNameState = st.copy(netWorkCallMessage = Uninitialized)
        return newState
    }
}
